/*
 * Runs the checkout step of an IPTV purchase. On view creation it copies location from the
 * activity-scoped LocationViewModel into the checkout model's basketId and subscribes handlers to
 * three states. Only after that does it load payment methods. A CheckoutResponse from the location
 * activity's result goes to showCheckoutResult, which either opens a signed payment web page or
 * shows the reply message in a dialog.
 */
package app.iptv.purchase

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import account.PopDismissHandler
import androidx.navigation.navigate
import androidx.navigation.route
import app.api.response.CheckoutResponse
import app.di.BaseFragment
import app.observer.MapViewModelFactory
import androidx.fragment.app.activityViewModels
import app.observer.storeViewModels
import app.renew.basket.PaymentMethodAdapter
import app.renew.basket.RenewBasketViewModel
import app.session.OrderRecord
import app.util.SignatureHelper
import app.observer.observe as observe2
import app.observer.observeEvent as observeEvent2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class IptvCheckoutFragment : BaseFragment (
) {
    @javax.inject.Inject
    lateinit var session: OrderRecord

    @javax.inject.Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Built lazily on first use; hh with aa gives a 12-hour clock with an AM/PM marker, and
     * Locale.ENGLISH keeps that marker in English whatever the device locale.
     */
    private val timestampFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS aa", Locale.ENGLISH)
    }

    lateinit var sessionRepository: PaymentMethodAdapter

    /** Views that the handlers look up, emptied with the view as the base's own cache is. */
    val viewCache = LinkedHashMap<Int, View>()

    /**
     * Keys are view ids, which a recreated layout reuses, so leftover entries would point at views
     * of the old layout.
     */
    override fun clearCache() {
        super.clearCache()
        viewCache.clear()
    }
    /**
     * Both models come from the injected factory on first access, so injection must be done before
     * onViewCreated reads them. This one is scoped to the activity, so a location set on another
     * of its screens is seen here.
     */
    private val locationViewModel by activityViewModels<LocationViewModel>({ viewModelFactory })
    val checkoutViewModel by storeViewModels<RenewBasketViewModel>({ viewModelFactory })

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only request code 1249 with RESULT_OK is handled; a cancelled result is dropped and any
        // other code goes to the base.
        when (requestCode) {
            // result of SelectScooterLocationActivity
            1249 -> if (resultCode == RESULT_OK) {
                val response = SelectScooterLocationActivity.CheckoutResultFactory.fromIntent(data)
                showCheckoutResult(response)
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showCheckoutResult(response: CheckoutResponse) {
        var message = ""
        when {
            response.isRedirect -> {
                // A null redirectURL becomes an empty string, so the query is appended to an empty
                // base.
                val baseRedirectUrl = response.redirectURL ?: ""
                var redirectUrl = baseRedirectUrl

                // One timestamp string goes into both the signature and the tmstmp parameter, so
                // the two always agree.
                val timeStamp = timestampFormat.format(Calendar.getInstance().time)
                val SALT = "YOUR_SOURCE_NAME_ID"
                val Key = "YOUR_CRYPTO_KEY"
                // payment page URL with basket, signature and account parameters
                redirectUrl = redirectUrl.toUri()
                    .buildUpon()
                    .appendQueryParameter("basketid", checkoutViewModel.basketId)
                    .appendQueryParameter(
                        "crypto",
                        SignatureHelper.sign(SALT, timeStamp, session.statusText, session.amount, Key)
                    )
                    .appendQueryParameter("SourceNameId", SALT)
                    .appendQueryParameter("accKey", session.amount)
                    .appendQueryParameter("tmstmp", timeStamp)
                    .build()
                    .toString()

                val navController = findNavController()
                // Navigating only while the current route is checkout keeps a repeated call from
                // pushing the web payment route again from another destination.
                if (navController.currentDestination?.route == "checkout") {
                    // Uri.encode escapes the whole URL, including slashes, ? and &, so it travels
                    // as a single segment of the route.
                    navController.navigate("web_payment/" + Uri.encode(redirectUrl))
                }
            }

            else -> {
                message = response.message ?: ""
                // No dialog appears while the fragment is detached from its activity.
                activity?.let {
                    MaterialAlertDialogBuilder(it)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .setCancelable(false)
                        .setOnDismissListener(PopDismissHandler(this, 1))
                        .show()
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val composeView = createContentView(inflater.context, R.layout.fragment_iptv_checkout, 0, true)
        composeView.setBackgroundColor(ContextCompat.getColor(inflater.context, R.color.greyBgd))
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        checkoutViewModel.basketId = locationViewModel.location

        // Observers are registered before loadPaymentMethods runs, so its results reach
        // PaymentMethodsHandler.
        observe2(checkoutViewModel.paymentMethodsState, PaymentMethodsHandler(this))
        observeEvent2(checkoutViewModel.checkoutResultState, OptionsResultHandler(this))
        observeEvent2(checkoutViewModel.currenciesState, CurrencyDialogHandler(this))

        checkoutViewModel.loadPaymentMethods()
    }
}
