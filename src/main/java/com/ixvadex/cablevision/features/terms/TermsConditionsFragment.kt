/*
 * Shows the terms and conditions page through BaseWebViewFragment, which is given the URL from the
 * terms_link string resource. It also sets the toolbar title and a back icon that closes the
 * screen.
 */
package com.ixvadex.cablevision.features.terms

import app.webview.BaseWebViewFragment
import com.ixvadex.cablevision.R

class TermsConditionsFragment : BaseWebViewFragment() {

    override fun getUrl(): String {
        return getString(R.string.terms_link)
    }

    override fun onScreenReady() {

        toolbar?.setTitle(R.string.terms_conditions)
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
