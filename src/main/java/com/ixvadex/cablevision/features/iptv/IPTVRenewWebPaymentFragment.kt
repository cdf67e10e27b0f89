/*
 * Shows the payment page in a WebView and checks every navigation for the payment response
 * address. The page comes from the url argument of the web_payment/{url} route. Any other link is
 * loaded in the same WebView, with the loading indicator shown from each page start until that
 * page finishes. A link containing ResponsePayment.aspx is not loaded; instead, its message is
 * shown in a dialog.
 */
package com.ixvadex.cablevision.features.iptv

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.di.FinishClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import timber.log.Timber
import app.webview.BaseWebViewFragment

class IPTVRenewWebPaymentFragment : BaseWebViewFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Throws if the argument is missing, so the fragment must be reached through the
     * web_payment/{url} route.
     */
    override fun getUrl(): String {
        return requireArguments().getString("url")!!
    }

    override fun configureWebSettings(webSettings: WebSettings, webView: WebView) {
        webSettings.javaScriptEnabled = true
    }

    override fun setupWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView's own load, which is why the else branch loads the
            // link itself.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString()
                if (url?.contains("ResponsePayment.aspx") == true) {
                    handlePaymentResult(url)
                } else {
                    view?.loadUrl(url ?: "")
                }
                return true
            }

            // Older string overload, used on platform versions before the request form; it applies
            // the same rule as above.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.contains("ResponsePayment.aspx") == true) {
                    handlePaymentResult(url)
                } else {
                    view?.loadUrl(url ?: "")
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
            }
        }
    }

    /**
     * For example, .../ResponsePayment.aspx?message=Paid shows a dialog reading Paid, and with no
     * message parameter the dialog has no text. Nothing is shown once the fragment is detached.
     * Because the dialog is not cancelable, the close button is the only way out.
     */
    private fun handlePaymentResult(s: String) {
        Timber.tag("resultWebView").d(s)

        val uri = s.toUri()
        val resultIndicator = uri.getQueryParameter("resultIndicator")
        val sessionVersion = uri.getQueryParameter("sessionVersion")

        val message = uri.getQueryParameter("message")

        activity?.let {
            val builder = MaterialAlertDialogBuilder(it)
            builder.setMessage(message)
            builder.setPositiveButton(R.string.close, FinishClickListener(1, this))
            builder.setCancelable(false)
            builder.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createContentView(inflater.context, R.layout.fragment_base_web_view, 0, true).apply {
            setBackgroundColor(ContextCompat.getColor(inflater.context, R.color.greyBgd))
        }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        viewCache3.clear()
    }

    /**
     * Keyed by R.id.webView. onDestroyView clears the cache so a recreated view is searched again
     * rather than the old WebView being reused.
     */
    private val viewCache3: MutableMap<Int, View?> = mutableMapOf()
    override fun findWebView(id: Int): View? =
        viewCache3.getOrPut(R.id.webView) {
            view?.findViewById<View>(R.id.webView)
        }
}
