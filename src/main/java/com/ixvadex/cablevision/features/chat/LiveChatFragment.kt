/*
 * Shows a live help web page inside the shared web-view fragment base. getUrl returns a fixed
 * address, onCreateView builds the view from the base web-view layout with 0 passed as the toolbar
 * layout, and configureWebSettings lets the page run scripts.
 */
package com.ixvadex.cablevision.features.chat

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.ixvadex.cablevision.R
import app.webview.BaseWebViewFragment

class LiveChatFragment : BaseWebViewFragment() {

    override fun getUrl() = "https://livehelp.example/index.php/"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createContentView(inflater.context, R.layout.fragment_base_web_view, 0, true)

    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebSettings(settings: WebSettings, view: WebView) {
        settings.javaScriptEnabled = true
        // Lets page scripts open new windows without a user gesture.
        settings.javaScriptCanOpenWindowsAutomatically = true
    }
}
