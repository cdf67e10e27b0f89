/*
 * Routes a view click by kind. Kinds 0 to 2 run a stored action for a duration row, and any other
 * kind hands a string to a callback.
 */
package app.iptv.purchase

import android.view.View
import app.rows.DurationRowHolder
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val action: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Target and action must have the types each kind casts them to, or the click throws
        // ClassCastException.
        when (kind) {
            0,
            1,
            2 -> {
                val holder = target as DurationRowHolder
                // Tapping a row that is already selected does nothing.
                if (!holder.root.isSelected) {
                    (action as () -> Unit).invoke()
                }
            }
            else -> {
                (target as (String) -> Unit).invoke(action as String)
            }
        }
    }
}
