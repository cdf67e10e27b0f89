/*
 * Shows a single web page in a fragment. onCreateView inflates the web view layout, then
 * onViewReady clears all cookies, lets a subclass adjust WebSettings, installs the navigation
 * client and loads getUrl(). The installed client toggles the loading indicator around each page
 * load and hands link navigations to IntentLauncher instead of loading them in place. The web view
 * is looked up through viewCache, which onDestroyView empties so that a recreated view is found
 * again.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.di.BaseFragment
import com.ixvadex.cablevision.R
import util.IntentLauncher

abstract class BaseWebViewFragment : BaseFragment() {

    /**
     * Keyed by view id, and holds views only while the fragment's view exists.
     */
    val viewCache = LinkedHashMap<Int, View>()

    abstract fun getUrl(): String

    // Looks up the web view once and caches it; views that are not found are not cached
    open fun findWebView(id: Int): View? {
        var cached = viewCache[R.id.webView]
        if (cached == null) {
            cached = view?.findViewById(R.id.webView) ?: return null
            viewCache[R.id.webView] = cached
        }
        return cached
    }

    open fun setupWebViewClient(view: WebView) {
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            // Returning true cancels the load in the web view, even when url is null and nothing
            // is opened. Returning false on ActivityNotFoundException lets the web view load the
            // URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    url?.let { IntentLauncher.openUrl(this@BaseWebViewFragment, it) }
                } catch (e: ActivityNotFoundException) {
                    return false
                }
                return true
            }

            // Gives the same handling for the request-based callback, taking the URL from the
            // request.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                try {
                    request?.let { req ->
                        req.url?.toString()?.let { urlString ->
                            IntentLauncher.openUrl(
                                this@BaseWebViewFragment,
                                urlString
                            )
                        }
                    }
                } catch (e: ActivityNotFoundException) {
                    return false
                }
                return true
            }
        }
    }

    open fun configureWebSettings(settings: WebSettings, view: WebView) {
        // Override in subclasses to configure WebSettings if needed
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        val context = inflater.context
        return createContentView(
            context,
            R.layout.fragment_base_web_view,
            R.layout.toolbar_default,
            true
        )
    }

    final override fun onViewReady(view: View) {
        val webView: WebView = findWebView(R.id.webView) as WebView
        val cookieManager = CookieManager.getInstance()
        // Cookies are dropped before every page set-up, without waiting for a completion callback,
        // and flush then writes the cleared store to storage.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        val webSettings: WebSettings; webView.let {
            webSettings = it.settings
            // Settings are configured and the client is installed before loadUrl, so both apply to
            // the first load.
            configureWebSettings(webSettings, it)
            setupWebViewClient(it)
            it.loadUrl(getUrl())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }
}
