/*
 * Passes each change in the WebView's vertical scroll position to an optional listener.
 */
package com.ixvadex.cablevision.ui.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ScrollAwareWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    var onScrollChangedCallback: OnScrollChangedCallback? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new top offset is forwarded; with no callback set, nothing is reported.
        onScrollChangedCallback?.onScrolled(t)
    }

    interface OnScrollChangedCallback {
        fun onScrolled(scrollY: Int)
    }
}
