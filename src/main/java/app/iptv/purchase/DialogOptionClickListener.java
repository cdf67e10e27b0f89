/*
 * Handles clicks for four dialogs, picked by kind. Kind 0 cancels one basket order, and kind 1
 * runs a supplied action or otherwise goes back. Kind 2 starts an auto-renewal checkout in the
 * tapped currency, and any other kind applies the tapped currency on the payment method screen.
 * For kind 2 and above, target is the list shown in the dialog and which indexes it; kinds 0 and 1
 * ignore which.
 */
package app.iptv.purchase;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.renew.basket.AutoRenewalFragment;
import app.renew.basket.RenewPackagesViewModel;
import app.renew.basket.SelectPaymentMethodFragment;

import app.purchase.RenewalsCheckoutUseCase;

import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

import app.di.BaseFragment;
import app.di.LiveUseCaseTask;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.api.response.BasketOrderDto;
import app.api.response.CurrencyDTO;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogOptionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                IptvBasketFragment fragment = (IptvBasketFragment) this.target;
                BasketOrderDto order = (BasketOrderDto) this.extra;
                // The order to cancel is the one captured when the listener was built, whichever
                // row or button was pressed.
                fragment.getBasketViewModel().cancelBasketItem(order);
                return;
            }
            case 1: {
                // A null target selects the back navigation below, and any value the action
                // returns is dropped.
                Function0 action = (Function0) this.target;
                BaseFragment fragment = (BaseFragment) this.extra;
                try {
                    // Without an action the dialog just navigates back
                    if (action != null) {
                        action.invoke();
                    } else {
                        // findNavController throws IllegalStateException outside a navigation
                        // host, and that lands in the catch below.
                        NavHostFragment.findNavController(fragment).popBackStack();
                    }
                } catch (Exception e) {
                    // Navigation errors are ignored
                }
                return;
            }
            case 2: {
                List currencies = (List) this.target;
                AutoRenewalFragment fragment = (AutoRenewalFragment) this.extra;
                // which is the tapped row; an index outside the list throws before any checkout
                // starts.
                CurrencyDTO currency = (CurrencyDTO) currencies.get(which);
                RenewPackagesViewModel viewModel = fragment.getViewModel();
                // Checkout combines the screen's selections (its PackageSelectionController) with
                // the chosen currency code.
                List listRenewables = fragment.getAdapter().getRenewables();
                long accountId = fragment.getAdapter().getSelectedTotal();
                List listAdditionalReceivers = fragment.getAdapter().getAdditionalReceivers();
                List listIptvAccounts = fragment.getAdapter().getIptvAccounts();
                // packageId is boxed and passed into the params unchanged, so a null from the
                // adapter reaches the use case as null.
                Long packageId = fragment.getAdapter().getSelectedCardId();
                // Runs as soon as the row is tapped. Results go to orderState and errors go
                // through exceptionFactory.
                new LiveUseCaseTask<>(viewModel.getApplyAutoRenewal(), new RenewalsCheckoutUseCase.Params(currency.getCurrencyCode(), listRenewables, accountId, listAdditionalReceivers, listIptvAccounts, packageId), viewModel.getOrderState(), viewModel.getExceptionFactory(), null).execute();
                return;
            }
            default: {
                List currencies = (List) this.target;
                SelectPaymentMethodFragment fragment = (SelectPaymentMethodFragment) this.extra;
                CurrencyDTO currency = (CurrencyDTO) currencies.get(which);
                // Payment method 13 continues with choosing a scooter location
                if (fragment.getViewModel().getSelectedAccountId() == 13L) {
                    FragmentActivity activity = fragment.getActivity();
                    // Long.parseLong throws NumberFormatException for a null or non-numeric basket
                    // id.
                    long basketId = Long.parseLong(fragment.getViewModel().getBasketId());
                    String currencyCode = currency.getCurrencyCode();
                    long paymentMethodId = fragment.getViewModel().getSelectedAccountId();
                    Intent intent = new Intent(activity, SelectScooterLocationActivity.class);
                    intent.putExtra("basket_id", basketId);
                    intent.putExtra("currency_code", currencyCode);
                    intent.putExtra("payment_method_id", paymentMethodId);
                    // The result returns to this fragment's onActivityResult under request code
                    // 1249.
                    fragment.startActivityForResult(intent, 1249);
                } else {
                    fragment.getViewModel().selectCurrency(currency);
                }
                return;
            }
        }
    }
}
