package app.home

import android.os.Handler
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference

class BannerAutoScroller(pager: ViewPager2, val handler: Handler) {
    /**
     * Held weakly so the pending task does not keep the pager alive; a cleared reference ends the
     * loop.
     */
    var pagerRef = WeakReference(pager)

    // Moves the pager to the next page and schedules itself again after 3 seconds.
    val autoScrollTask = object : Runnable {
        override fun run() {
            val pagerView = pagerRef.get() ?: return
            val adapter = pagerView.adapter
            if (adapter == null || adapter.itemCount <= 1) {
                started = false
                return
            }
            // Wraps to page 0 after the last: current 4 with itemCount of 5 gives (4 + 1) % 5 = 0.
            pagerView.setCurrentItem((pagerView.currentItem + 1) % adapter.itemCount, true)
            handler.postDelayed(this, 3000L)
        }
    }

    private var started = false

    /** Starts the loop once; calls while it runs do nothing. */
    fun startIfNeeded() {
        if (!started) {
            started = true
            handler.postDelayed(autoScrollTask, 3000L)
        }
    }

    fun stopAutoScroll() {
        started = false
        handler.removeCallbacks(autoScrollTask)
    }
}
