/*
 * Shows a payment page in a WebView and keeps every navigation inside that same WebView. A URL
 * containing ResponsePayment.aspx is not loaded. Instead, its message query parameter appears in a
 * dialog whose only button finishes the host activity. The start URL comes from the key__url
 * argument, and these overrides plug into BaseWebViewFragment's setup hooks.
 */
package app.renew.basket

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.webview.BaseWebViewFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import logging.WebLogger

class PaymentWebViewFragment : BaseWebViewFragment() {

    companion object {
        /**
         * Reads the message query parameter of the response URL and shows it in a dialog. For
         * example, a URL ending in ?message=Paid shows the text Paid.
         */
        private fun handlePaymentResponse(webViewFragment: PaymentWebViewFragment, url: String) {
            val uri = Uri.parse(url)
            val resultIndicator = uri.getQueryParameter("resultIndicator")
            val sessionVersion = uri.getQueryParameter("sessionVersion")
            val message = uri.getQueryParameter("message")
            // When the fragment is detached, it returns before any dialog is built. The WebView
            // stays on its current page, because the caller has already blocked the load.
            val context = webViewFragment.activity ?: return
            val dialog = MaterialAlertDialogBuilder(context)
            dialog.setMessage(message)
            // Close finishes the whole host activity, not just this fragment, so the user leaves
            // the payment screen.
            dialog.setPositiveButton(R.string.close) { _, _ -> webViewFragment.activity?.finish() }
            // The dialog cannot be cancelled, so it closes only through Close, which closes the
            // payment screen.
            dialog.setCancelable(false)
            dialog.show()
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the shared web view layout through the base helper and paints it with the grey
        // screen background.
        val contentView = createContentView(inflater.context, R.layout.fragment_base_web_view, 0, true)
        contentView.setBackgroundColor(ContextCompat.getColor(inflater.context, R.color.greyBgd))
        return contentView
    }

    override fun onScreenReady() {
        // An empty title keeps any caption off the bar above the payment page.
        appCompatDelegate?.setTitle("")
        return
    }

    override fun configureWebSettings(settings: WebSettings, view: WebView) {
        // JavaScript is enabled so scripts on the payment page run. The start URL is logged each
        // time the settings are configured.
        settings.javaScriptEnabled = true
        WebLogger.log("WebView: ${getUrl()}")
        return
    }

    override fun setupWebViewClient(webView: WebView) {
        // Clearing the cache, disk files included, makes each visit fetch the payment pages fresh.
        webView.clearCache(true)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The loading indicator shows from each page start until onPageFinished hides it.
                showLoading()
                return
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
                return
            }

            // Newer WebView versions call this request-based variant. Every branch returns true,
            // so the WebView never navigates by itself, and ordinary URLs are loaded into the same
            // view on purpose.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // Case-sensitive substring match: ResponsePayment.aspx anywhere in the URL, even
                // inside a query, counts as the result page.
                if (url != null && url.contains("ResponsePayment.aspx", false)) {
                    PaymentWebViewFragment.handlePaymentResponse(this@PaymentWebViewFragment, url)
                    return true
                }
                view?.loadUrl(url ?: "")
                return true
            }

            // Older WebView versions call this string-based variant. It also logs each URL, which
            // the request variant above does not.
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                WebLogger.log("WebView: $url")
                if (url != null && url.contains("ResponsePayment.aspx", false)) {
                    PaymentWebViewFragment.handlePaymentResponse(this@PaymentWebViewFragment, url)
                    return true
                }
                webView?.loadUrl(url ?: "")
                return true
            }
        }
        return
    }

    override fun onDestroyView() {
        super.onDestroyView()
        return
    }

    override fun getUrl(): String {
        // With no key__url argument, the URL is empty.
        return arguments?.getString("key__url") ?: ""
    }
}
