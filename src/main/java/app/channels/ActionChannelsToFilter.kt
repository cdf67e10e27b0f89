/*
 * Navigation direction to the channel filter screen. It resolves to the channels-parent-to-filter
 * action id and passes its integer type argument in a bundle under the key "type".
 */
package app.channels

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvadex.cablevision.R

data class ActionChannelsToFilter(val type: Int): NavDirections {
    override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putInt("type", type)
            return bundle
        }
    override fun getActionId(): Int =
        R.id.action_channelsParentFragment_to_channelsFilterFragment
    override fun toString(): String {
        return "ActionChannelsParentFragmentToChannelsFilterFragment(type=" + type + ")"
    }
}
