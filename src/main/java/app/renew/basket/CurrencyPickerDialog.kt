package app.renew.basket

import android.widget.ArrayAdapter
import app.api.response.CurrencyDTO
import app.di.LiveUseCaseTask
import app.purchase.RenewalsCheckoutUseCase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R

class CurrencyPickerDialog(private val fragment: AutoRenewalFragment) : (List<Any>) -> Unit {
    override fun invoke(currencies: List<Any>) {
        // Returns without a dialog when the fragment is detached, because the adapter and builder
        // need a context.
        val context = fragment.activity ?: return
        val adapter = ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, currencies)
        val dialog = MaterialAlertDialogBuilder(context)
        dialog.setTitle(R.string.choose_the_currency)
        // Tag 2 separates this listener from PaymentCurrencyPicker's, which passes 3 with the same
        // list.
        dialog.setAdapter(adapter) { _, which ->
            // The picked currency registers the auto-renewal with the screen's selections and card;
            // the reply goes to orderState (PaymentResultHandler).
            val currency = currencies[which] as CurrencyDTO
            val controller = fragment.adapter
            val viewModel = fragment.viewModel
            LiveUseCaseTask(viewModel.applyAutoRenewal, RenewalsCheckoutUseCase.Params(currency.currencyCode,
                controller.renewables, controller.selectedTotal, controller.additionalReceivers,
                controller.iptvAccounts, controller.selectedCardId), viewModel.orderState, viewModel.exceptionFactory, null).execute()
        }
        dialog.show()
        return
    }
}
