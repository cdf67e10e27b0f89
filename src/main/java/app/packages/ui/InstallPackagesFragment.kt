/*
 * Shows the install-packages screen: it inflates a layout, gets a PackagesViewModel2 lazily, and
 * in onActivityCreated observes packagesResult and starts the packages request. The offer holders
 * outlive a single view: each new view re-points their weak layout reference, and onDestroyView
 * clears it. viewModelFactory must be set before the view model is first read.
 */
package app.packages.ui

import account.ViewClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.di.BaseFragment
import app.di.LiveUseCaseTask
import app.observer.FragmentActivityStoreGetter
import app.observer.MapViewModelFactory
import app.observer.ViewModelLazy
import app.session.OrderRecord
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import java.lang.ref.WeakReference
import app.extensions.observeResource as observe

internal class InstallPackagesFragment : BaseFragment() {
    lateinit var viewModelFactory: MapViewModelFactory
    lateinit var navigator: OrderRecord
    val viewModelLazy = run {
        // The lambda reads viewModelFactory only when called, so this block can run during
        // construction before the lateinit field is set.
        val factoryProducer = { viewModelFactory }
        require(PackagesViewModel2::class.java.canonicalName != null) {
            "Local and anonymous classes can not be ViewModels"
        }
        ViewModelLazy(
            PackagesViewModel2::class,
            FragmentActivityStoreGetter(this),
            factoryProducer
        )
    }

    /**
     * Built on first access, which must come after the view exists since requireView throws
     * otherwise; later views reuse the same holders.
     */
    val offerHolders: OfferHolders by lazy {
        OfferHolders(requireView().findViewById<LinearLayout>(R.id.contentLayout))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater.context, R.layout.fragment_install_packages, NO_FLAGS, true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The kept holders are set on this view's layout, so a rebuilt view shows the offers again.
        offerHolders.layoutRef = WeakReference(requireView().findViewById(R.id.contentLayout))

        // The observer is attached before the request below starts.
        observe(viewModelLazy.value.packagesResult, PackagesListUpdater(this))
        offerHolders.onLearnMoreClick = OffersLinkOpener(this)
        // Runs after onLearnMoreClick is set, so each holder executes with the click handler
        // already in place.
        offerHolders.holders.forEach(IdKeyedItem::execute)
        requireView().findViewById<MaterialButton>(R.id.scheduleDateButton).setOnClickListener(ViewClickHandler(9, this))
        viewModelLazy.value.run {
            LiveUseCaseTask(getPackages, Unit, packagesResult, appExceptionFactory, SpecialOfferRequest(this)).execute()
        }
    }

    override fun onResume() {
        super.onResume()
        appCompatDelegate?.setTitle("")
    }

    override fun onScreenReady() {
        appCompatDelegate?.setTitle("")
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the weak reference leaves the holders no layout from the destroyed view.
        offerHolders.layoutRef.clear()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
