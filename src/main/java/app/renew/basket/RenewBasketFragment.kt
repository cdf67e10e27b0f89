/*
 * Shows the renewal basket. It observes the basket total and renew status from the activity-scoped
 * RenewBasketViewModel, fills the order list through BasketStateObserver and updates it through
 * CheckoutStateHandler. Observers and button listeners are set up in onActivityCreated, after the
 * view exists, and the basket is then refreshed.
 */
package app.renew.basket

import account.SwitchClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import app.di.ClickHandler2
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.di.BaseFragment
import app.observer.MapViewModelFactory
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import app.extensions.observeResource as observe
import app.observer.observeEvent
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import javax.inject.Inject

class RenewBasketFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    // The activity's instance: the renew step set the basket id on it, and the payment-method step reads it.
    val viewModel: RenewBasketViewModel by activityViewModels(factoryProducer = { viewModelFactory })
    /**
     * Replaced on every basket response and null before the first one; CheckoutStateHandler
     * removes items from it.
     */
    var basketAdapter: BasketAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observe(viewModel.basketTotalState, BasketStateObserver(this))
        // Each emitted order id removes that order from the list.
        observeEvent(viewModel.renewStatusState, CheckoutStateHandler(this))
        requireView().findViewById<MaterialButton>(R.id.addAnotherOrderButton)
            .setOnClickListener(ClickHandler2(20, this))
        requireView().findViewById<MaterialButton>(R.id.checkoutButton)
            .setOnClickListener(SwitchClickListener(19, this))
        // Requested only after both observers are registered.
        viewModel.refreshBasket()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The menu is enabled only so that onCreateOptionsMenu can clear it, removing items others
        // added to the shared menu.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater.context, R.layout.fragment_renew_basket, 0, true)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The content view here is the loading layout itself (no toolbar).
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.bgdColor))
    }

    override fun onScreenReady() {
        // Shows the action bar with an empty title and an up arrow.
        appCompatDelegate?.setTitle("")
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.show()
    }
}
