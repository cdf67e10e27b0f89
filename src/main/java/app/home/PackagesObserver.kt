/*
 * Shows the home packages as a horizontal list. Each emitted list gets a fresh PackagesAdapter,
 * which is given a BottomNavSelector for this fragment.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import app.data2.HomePackageItem
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.HomeFragment
import kotlin.jvm.internal.Lambda

class PackagesObserver(val fragment: HomeFragment) : Lambda<Unit>(1), (List<HomePackageItem>) -> Unit {

    override fun invoke(packages: List<HomePackageItem>) {
        // The layout manager is also replaced on every emission. With reverseLayout false, items
        // appear in list order.
        fragment.requireView().findViewById<RecyclerView>(R.id.packagesRV)!!.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        fragment.requireView().findViewById<RecyclerView>(R.id.packagesRV)!!.adapter = PackagesAdapter(
            packages, BottomNavSelector(fragment))
    }
}
