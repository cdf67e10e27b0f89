/*
 * Observes the home banner list. Each emission replaces the pager's adapter with a fresh
 * BannersAdapter over the new banners, which gets a ReceiverTextHandler for this fragment, and
 * then starts the auto-scroll.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2
import app.data2.BannerItem
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.HomeFragment
import kotlin.jvm.internal.Lambda

class BannerObserver(val fragment: HomeFragment) : Lambda<Unit>(1), (List<BannerItem>) -> Unit {

    override fun invoke(banners: List<BannerItem>) {
        fragment.requireView().findViewById<ViewPager2>(R.id.banner)!!.adapter = BannersAdapter(
            banners, ReceiverTextHandler(fragment)
        )
        // Start the auto-scroll so the banner animates
        // between pages on a timer.
        fragment.bannerScroller.startIfNeeded()
    }
}
