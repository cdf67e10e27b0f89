/*
 * Handles clicks for three list or choice dialogs, picked by kind: kind 0 applies the tapped
 * currency to the IPTV checkout, kind 1 shows the tapped account on the renew screen, and kind 2
 * selects a payment method fixed in advance on the payment method screen. What target and extra
 * hold changes with kind, and each case casts them, so a mismatched pair fails with
 * ClassCastException only when the user clicks.
 */
package app.iptv.purchase;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.renew.basket.SelectPaymentMethodFragment;

import com.ixvadex.cablevision.features.renew.RenewOnlineFragment;
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

import java.util.List;

import app.api.response.SubscriptionInfo;
import app.api.response.CurrencyDTO;
import app.api.response.PaymentMethodDTO;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0, 1 and 2 select a case; any other value does nothing on click.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                List currencies = (List) this.target;
                IptvCheckoutFragment fragment = (IptvCheckoutFragment) this.extra;
                // which is the tapped row's index; it must fall within the currency list, or get
                // throws IndexOutOfBoundsException.
                CurrencyDTO currency = (CurrencyDTO) currencies.get(which);
                // Payment method 13 continues with choosing a scooter location
                if (fragment.getCheckoutViewModel().getSelectedAccountId() == 13L) {
                    FragmentActivity activity = fragment.getActivity();
                    // Long.parseLong throws NumberFormatException if the basket id is null or not
                    // a whole number, so the click fails before any activity starts.
                    long basketId = Long.parseLong(fragment.getCheckoutViewModel().getBasketId());
                    String currencyCode = currency.getCurrencyCode();
                    long paymentMethodId = fragment.getCheckoutViewModel().getSelectedAccountId();
                    Intent intent = new Intent(activity, SelectScooterLocationActivity.class);
                    intent.putExtra("basket_id", basketId);
                    intent.putExtra("currency_code", currencyCode);
                    intent.putExtra("payment_method_id", paymentMethodId);
                    // The result comes back to this fragment's onActivityResult under request code
                    // 1249.
                    fragment.startActivityForResult(intent, 1249);
                } else {
                    // For any other account id no activity is started, and the currency goes
                    // straight to the view model.
                    fragment.getCheckoutViewModel().selectCurrency(currency);
                }
                return;
            }
            case 1: {
                RenewOnlineFragment fragment = (RenewOnlineFragment) this.extra;
                List accounts = (List) this.target;
                // This also catches a bad index or cast, not only errors thrown inside
                // showSelectedReceiver.
                try {
                    fragment.showSelectedReceiver((SubscriptionInfo) accounts.get(which));
                } catch (Exception e) {
                    // A failed account selection is ignored
                }
                return;
            }
            case 2: {
                SelectPaymentMethodFragment fragment = (SelectPaymentMethodFragment) this.target;
                PaymentMethodDTO payment = (PaymentMethodDTO) this.extra;
                // which is ignored here; the payment method was fixed when the listener was built.
                fragment.getViewModel().selectReceiver(payment);
                return;
            }
            default: {
                // Every kind other than 0 to 2 lands here: a library's dialog listener merged in
                // (reporting.ErrorReporter.onDialogConfirmed(fragment), which no file holds);
                // nothing in the app constructs this kind.
                return;
            }
        }
    }

    /**
     * Shortcut for kind 1 that stores the fragment in extra and the accounts in target, the layout
     * that case reads.
     */
    public DialogClickListener(RenewOnlineFragment fragment, List accounts) {
        this.kind = 1;
        this.extra = fragment;
        this.target = accounts;
    }
}
