/*
 * A two-page adapter for the host fragment. Page 0 is PackagesFragment and page 1 is
 * PackagesHostFragment. Any other position also falls back to PackagesFragment.
 */
package app.packages.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvadex.cablevision.features.packages.PackagesFragment

class PackagesPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PackagesFragment()
        1 -> PackagesHostFragment()
        else -> PackagesFragment()
    }
}
