/*
 * Copies each reported web view scroll offset into the fragment's scrollY, replacing the last one.
 */
package app.packages.ui

import com.ixvadex.cablevision.ui.webview.ScrollAwareWebView

class ScrollPositionListener(private val owner: PackageChannelsFragment) : ScrollAwareWebView.OnScrollChangedCallback {
    override fun onScrolled(scrollY: Int) {
        owner.scrollY = scrollY
    }
}
