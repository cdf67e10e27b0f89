/*
 * Shows the basket screen. The basket view model takes its basketId from the activity-scoped
 * location view model. Basket results and item removals are then drawn by BasketOrdersRenderer and
 * CheckoutButtonUpdater, which reach back into this fragment's public adapter and views. The two
 * buttons get click handlers with codes 11 and 12, and the basket is refreshed last.
 */
package app.iptv.purchase

import account.SwitchClickListener
import app.aboutus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navigate
import androidx.navigation.route
import app.observer.observe
import app.observer.observe as observeNonNull
import app.di.BaseFragment
import app.observer.MapViewModelFactory
import app.renew.basket.BasketAdapter
import app.renew.basket.RenewBasketViewModel
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_iptv_basket.*

class IptvBasketFragment : BaseFragment() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    // Activity-scoped, so this instance is shared with other fragments in the same activity; the
    // basket view model below is scoped to this fragment alone.
    private val selectionViewModel: LocationViewModel by activityViewModels { viewModelFactory }
    val basketViewModel: RenewBasketViewModel by viewModels({ this }, { viewModelFactory })

    // Null until the first basket response. BasketOrdersRenderer replaces it on each response, and
    // CheckoutButtonUpdater removes items from it.
    var basketAdapter: BasketAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater.context, R.layout.fragment_iptv_basket,
            DEFAULT_TYPE, true)
    }

    override fun onViewReady(view: View) {
        // Set background color
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.bgdColor))

        // Initialize the basketViewModel with the provided location from selectionViewModel
        basketViewModel.basketId = selectionViewModel.location
        observe(basketViewModel.basketTotalState, BasketOrdersRenderer(this))

        // Observe the data from basketViewModel and update UI
        observeNonNull(basketViewModel.renewStatusState, CheckoutButtonUpdater(this))

        // Set click listener for addAnotherOrderButton
        addAnotherOrderButton.setOnClickListener(SwitchClickListener(11, this))

        // Set click listener for checkoutButton
        checkoutButton.setOnClickListener(ClickHandler(12, this))
        // Runs last, after basketId is set and both observers are attached.
        basketViewModel.refreshBasket()
    }
}
