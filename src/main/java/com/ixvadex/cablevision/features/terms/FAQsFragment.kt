/*
 * Shows the FAQ page in BaseWebViewFragment's web view, loading the URL from the faqs_link string
 * resource with JavaScript enabled, and sets a toolbar whose back icon closes the screen.
 */
package com.ixvadex.cablevision.features.terms

import android.webkit.WebSettings
import android.webkit.WebView
import app.webview.BaseWebViewFragment
import com.ixvadex.cablevision.R

class FAQsFragment : BaseWebViewFragment() {

    /**
     * getString resolves the resource on each call, so the URL follows the active locale.
     */
    override fun getUrl(): String {
        return getString(R.string.faqs_link)
    }

    override fun configureWebSettings(settings: WebSettings, webView: WebView) {
        settings.javaScriptEnabled = true
    }

    override fun onScreenReady() {
        toolbar?.setTitle(R.string.faq)
        toolbar?.setNavigationIcon(R.mipmap.ic_nav_back)
        toolbar?.setNavigationOnClickListener {

            closeScreen()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val NO_FLAG: Int = 0
    }
}
