/*
 * Shows a call-to-action screen whose content depends on the freeAccount navigation argument. When
 * the flag is set, the screen shows the free-account label and relabels the proceed button
 * "Activate". Tapping proceed navigates to the next purchase screen and passes the same flag
 * along. Views are looked up through a per-fragment cache, which is emptied when the view is
 * destroyed.
 */
package com.ixvadex.cablevision.features.iptv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di.BaseFragment
import app.iptv.purchase.BuyNewCvAccountCTAFragmentArgs as BuyNewCvAccountCtaArgs
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R

class BuyNewCvAccountCTAFragment : BaseFragment() {

    /**
     * Maps view ids to views from the current view hierarchy and is valid only until that
     * hierarchy is destroyed.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returns the cached view for the id, or else searches the root view and caches only a
     * non-null result. Before the view exists, or for an absent id, it returns null and searches
     * again on the next call.
     */
    fun findViewByIdCached(@IdRes id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = view?.findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    /**
     * Arguments are read from the fragment's arguments bundle on first access.
     */
    private val viewModelLazy by navArgs<BuyNewCvAccountCtaArgs>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return (createContentView(inflater.context, R.layout.fragment_buy_new_cv_account_cta, 0, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (viewModelLazy.freeAccount) {
            (findViewByIdCached(R.id.free_account) as TextView).visibility = View.VISIBLE
            (findViewByIdCached(R.id.proceedButton) as MaterialButton).text = "Activate"
        }
        (findViewByIdCached(R.id.proceedButton) as MaterialButton).setOnClickListener {
            // The flag is forwarded so the next screen runs in the same free-account mode.
            val action = BuyNewCvAccountCTAFragmentDirections.actionBuyNewCvAccountCTAFragmentToBuyNewCvAccountFragment(viewModelLazy.freeAccount)
            findNavController().navigate(action)
        }
    }


    override fun onScreenReady() {
        appCompatDelegate?.show()
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.setTitle(R.string.buy_new_cv_account)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache keeps views from the destroyed hierarchy from being returned after
        // the view is recreated.
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }
}
