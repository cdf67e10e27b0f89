/*
 * Runs the renew screen: it inflates the binding, attaches click handlers and observers in
 * onViewCreated, then starts loading renew data. Views looked up by id are cached until the view
 * is destroyed. Two view models come from the same factory through different store getters: one
 * supplies location for the basket button, and the other holds the renew data, results and
 * messages.
 */
package app.iptv.purchase

import account.SwitchClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BaseFragment
import app.di.ClickHandler2
import binding.RenewIptvBinding
import app.observer.observe as observeLiveData
import app.ui.observeWithCallbacks as observeBasket
import app.observer.FragmentActivityStoreGetter
import app.observer.FragmentStoreGetter
import app.observer.LoadingStateObserver
import app.observer.MapViewModelFactory
import viewmodel.viewModelLazy

/**
 * Lets the user pick packages and a duration to renew an IPTV subscription.
 */
class RenewIptvFragment : BaseFragment() {

    /**
     * Must be assigned before either view model is first read; the lazies below read it only then.
     */
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Keys are view ids. Entries stay valid only while the current view exists.
     */
    val viewCache = LinkedHashMap<Int, View>()

    val renewViewModelLazy =
        viewModelLazy<LocationViewModel>(FragmentActivityStoreGetter(this)) { viewModelFactory }
    val selectionViewModelLazy =
        viewModelLazy<RenewIptvViewModel>(FragmentStoreGetter(this)) { viewModelFactory }
    val selectionViewModel:
            RenewIptvViewModel by selectionViewModelLazy
    val renewViewModel: LocationViewModel by renewViewModelLazy

    var viewBinding: RenewIptvBinding? = null

    /**
     * Looks a view up in the inflated layout, remembering each one found.
     */
    override fun findCachedViewById(id: Int): View? {
        // On a miss, the root view is searched. When there is no view or no match, null is
        // returned and nothing is cached.
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    ): View {
        // The binding is kept so that onViewCreated and onResume can reach its views; the root
        // becomes the fragment's view.
        return RenewIptvBinding.inflate(inflater, container, false)
            .also { viewBinding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both the binding and the cache stops references to the destroyed views from
        // being used by a later view.
        viewBinding = null
        clearFindViewByIdCache()
    }

    override fun onResume() {
        super.onResume()
        // Visibility is recomputed on each resume, since location may have changed while the
        // screen was away; it shows only for a non-empty location.
        viewBinding?.basketButton
            ?.visibility = if (renewViewModelLazy.value.location.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onViewCreated(
        view: View,
        savedState: Bundle?
    ) {
        viewBinding?.run {
            nextButton.setOnClickListener(ClickHandler2(13, this@RenewIptvFragment))
            basketButton.run {
                visibility = if (renewViewModelLazy.value.location.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setOnClickListener(SwitchClickListener(12, this@RenewIptvFragment))
            }
        }
        val dataLiveData = selectionViewModel.dataLiveData
        // Requires the binding set in onCreateView; it throws if the binding is null.
        val mainLL = viewBinding!!.mainLL
        dataLiveData?.observe(viewLifecycleOwner, LoadingStateObserver(mainLL, this))
        // Results of a renew request go to four handlers: two toggle clickability, one closes the
        // activity and one renders the basket.
        observeBasket(
            selectionViewModel.renewResult,
            DisableClickableAction(this),
            EnableClickableAction(this),
            IptvActivityCloser(this),
            IptvBasketRenderer(this),
        )
        observeLiveData(
            selectionViewModel.messageLiveData,
            RenewIptvSelectionHandler(this)
        )
        // Loading starts only after every observer above is attached.
        selectionViewModel.loadRenewData()
    }

    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    companion object {

        /**
         * Not read by the code in this file.
         */
        const val INITIAL_STATE = 0
    }
}
