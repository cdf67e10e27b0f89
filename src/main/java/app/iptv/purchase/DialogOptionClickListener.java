package app.iptv.purchase;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.renew.basket.AutoRenewalFragment;
import app.renew.basket.RenewPackagesViewModel;
import app.renew.basket.SelectPaymentMethodFragment;

import app.purchase.RenewalsCheckoutUseCase;

import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

import app.di.BaseFragment;
import app.di.LiveUseCaseTask;

import java.util.List;

import app.api.response.BasketOrderDto;
import app.api.response.CurrencyDTO;

/**
 * Click handler shared by the basket, back-navigation, auto-renewal and payment dialogs. kind
 * decides how target and extra are cast.
 */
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
                // Confirms the order captured when the listener was built; which is not used.
                fragment.getViewModel().onOrderConfirmed(order);
                return;
            }
            case 1: {
                hf.a_2 action = (hf.a_2) this.target;
                BaseFragment fragment = (BaseFragment) this.extra;
                // Exceptions thrown by the action itself are swallowed too, not only navigation
                // errors.
                try {
                    // Without an action the dialog just navigates back
                    if (action != null) {
                        action.k();
                    } else {
                        w2.e_2.e(fragment).q();
                    }
                } catch (Exception e) {
                    // Navigation errors are ignored
                }
                return;
            }
            case 2: {
                List currencies = (List) this.target;
                AutoRenewalFragment fragment = (AutoRenewalFragment) this.extra;
                // which indexes the currency list, so the list must be in the same order as the
                // dialog rows.
                CurrencyDTO currency = (CurrencyDTO) currencies.get(which);
                RenewPackagesViewModel viewModel = fragment.getViewModel();
                // Checkout combines the fragment's navigation arguments with the chosen currency
                // code.
                List listRenewables = fragment.getArgs().listRenewables;
                long accountId = fragment.getArgs().accountId;
                List listAdditionalReceivers = fragment.getArgs().listAdditionalReceivers;
                List listIptvAccounts = fragment.getArgs().listIptvAccounts;
                Long packageId = fragment.getArgs().packageId;
                // Runs as soon as the row is tapped. Results go to checkoutData and errors go
                // through exceptionFactory.
                new LiveUseCaseTask<>(viewModel.checkoutUseCase, new RenewalsCheckoutUseCase.Params(currency.getCode(), listRenewables, accountId, listAdditionalReceivers, listIptvAccounts, packageId), viewModel.checkoutData, viewModel.exceptionFactory, null).execute();
                return;
            }
            default: {
                List currencies = (List) this.target;
                SelectPaymentMethodFragment fragment = (SelectPaymentMethodFragment) this.extra;
                CurrencyDTO currency = (CurrencyDTO) currencies.get(which);
                // Payment method 13 continues with choosing a scooter location
                if (fragment.getViewModel().paymentMethodId == 13L) {
                    FragmentActivity activity = fragment.l();
                    // A non-numeric basket id throws NumberFormatException here.
                    long basketId = Long.parseLong(fragment.getViewModel().getBasketId());
                    String currencyCode = currency.getCode();
                    long paymentMethodId = fragment.getViewModel().paymentMethodId;
                    Intent intent = new Intent(activity, SelectScooterLocationActivity.class);
                    intent.putExtra("basket_id", basketId);
                    intent.putExtra("currency_code", currencyCode);
                    intent.putExtra("payment_method_id", paymentMethodId);
                    // Uses the same request code 1249 as the IPTV checkout flow, so the result
                    // comes back to this fragment under it.
                    fragment.startActivityForResult(intent, 1249);
                } else {
                    // Any other payment method only records the chosen currency in the view model.
                    fragment.getViewModel().selectCurrency(currency);
                }
                return;
            }
        }
    }
}
