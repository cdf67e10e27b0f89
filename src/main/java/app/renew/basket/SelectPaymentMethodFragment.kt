/*
 * Screen where the user picks a payment method. In onCreate it subscribes to
 * RenewBasketViewModel's payment methods, checkout result and currency streams, then asks for the
 * payment methods. Checkout results arrive from the view model or from an activity result with
 * code 1249. Both go to showPaymentResult, which either opens a signed payment URL in
 * InstallPackagesActivity or shows the result message.
 */
package app.renew.basket

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import account.DialogDismissDispatcher
import app.api.response.CheckoutResponse
import app.di.BaseFragment
import app.observer.FragmentActivityStoreGetter
import app.observer.MapViewModelFactory
import app.observer.ViewModelLazy
import app.session.OrderRecord
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity
import app.util.SignatureHelper
import app.extensions.observeResource as observe
import app.observer.observeEvent as observeEvents
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SelectPaymentMethodFragment : BaseFragment() {

    /**
     * Must be set before viewModel is first read, because the lazy view model reads this factory
     * when it is created.
     */
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Throws at construction for local or anonymous view model classes, which have no canonical
     * name. The model itself is created only on first access.
     */
    private val viewModelLazy: ViewModelLazy<RenewBasketViewModel> = run {
        if (RenewBasketViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        ViewModelLazy(RenewBasketViewModel::class, FragmentActivityStoreGetter(this)) { viewModelFactory }
    }
    /**
     * A 12-hour clock with an English AM/PM marker, so the timestamp text does not depend on the
     * device locale.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS aa", Locale.ENGLISH)
    }

    /**
     * Set by PaymentMethodsBinder each time methods arrive; null until the first list loads.
     */
    var paymentMethodsAdapter: PaymentMethodAdapter? = null

    /**
     * Must be assigned before a redirect result reaches showPaymentResult, which reads its
     * statusText and amount.
     */
    lateinit var session: OrderRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observe(viewModel.paymentMethodsState, PaymentMethodsBinder(this))

        observeEvents(viewModel.checkoutResultState, PaymentSelectionHandler(this))

        observeEvents(viewModel.currenciesState, PaymentCurrencyPicker(this))

        // The observers are registered first, so the result of this load already has subscribers.
        viewModel.loadPaymentMethods()
    }

    /**
     * The first read creates the view model. onCreate reads it, so viewModelFactory must be
     * injected before onCreate.
     */
    val viewModel get() = viewModelLazy.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1249 -> {
                // Only request code 1249 with RESULT_OK is handled. A cancelled result is dropped,
                // and other codes go to the base class.
                if (resultCode == Activity.RESULT_OK) {
                    val checkoutResponse = SelectScooterLocationActivity.CheckoutResultFactory.fromIntent(data)
                    showPaymentResult(checkoutResponse)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showPaymentResult(result: CheckoutResponse) {
        // A redirect result opens the payment page; any other result shows its message.
        if (result.isRedirect) {
            val baseUrl = result.redirectURL ?: ""
            // The timestamp is formatted once and used both in the signature and in the tmstmp
            // parameter, so the two always match.
            val tmstmp = dateFormat.format(Calendar.getInstance().time)
            val sourceNameId = "YOUR_SOURCE_NAME_ID"
            // Signature sent along with the payment page request
            val crypto = SignatureHelper.sign(
                sourceNameId,
                tmstmp,
                session.statusText,
                session.amount,
                "YOUR_CRYPTO_SECRET")
            // Parameters are appended to any query that redirectURL already has, and the builder
            // percent-encodes each value.
            val uri = Uri.parse(baseUrl).buildUpon()
                    .appendQueryParameter("basketid", viewModel.basketId)
                    .appendQueryParameter("crypto", crypto)
                    .appendQueryParameter("SourceNameId", sourceNameId)
                    .appendQueryParameter("accKey", session.amount)
                    .appendQueryParameter("tmstmp", tmstmp)
                    .build()
            // The page opens only when the host is InstallPackagesActivity; in any other activity,
            // the built URL goes unused.
            val webUrl = uri.toString()
            (activity as? InstallPackagesActivity)?.showRenewWeb(webUrl)
        } else {
            // A null message gives an empty dialog body.
            val message = result.message.orEmpty()
            val activity = activity ?: return
            val dialog = MaterialAlertDialogBuilder(activity)
            dialog.setMessage(message)
            dialog.setPositiveButton(android.R.string.ok, null)
            // The dialog cannot be cancelled, so it closes only through OK, which then triggers
            // DialogDismissDispatcher with 1 and this fragment.
            dialog.setOnDismissListener(DialogDismissDispatcher(1, this))
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = createContentView(inflater.context, R.layout.fragment_select_payment_method, 0, true)
        contentView.setBackgroundColor(ContextCompat.getColor(inflater.context, R.color.greyBgd))
        return contentView
    }

    override fun onScreenReady() {
        // Titles the screen with the payment method string once the base fragment reports it
        // ready.
        appCompatDelegate?.setTitle(R.string.payment_method)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
