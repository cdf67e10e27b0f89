/*
 * Supplies two pages to a ViewPager2: position 0 shows ChannelsFragment, position 1
 * StreamingChannelsFragment, and any other position falls back to ChannelsFragment.
 */
package app.channels

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ixvadex.cablevision.features.channels.ChannelsFragment

class ChannelsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ChannelsFragment()
        1 -> StreamingChannelsFragment()
        else -> ChannelsFragment()
    }
}
