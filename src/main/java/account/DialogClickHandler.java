/*
 * Serves several dialog buttons through one listener. caseId chooses the branch, and owner and
 * payload carry that branch's fragment or callback and its data, so the casts in each branch must
 * match what the creator passed. Branches start an account deletion, select an account or receiver
 * from a list by the clicked index, run a confirm callback or go back, or cancel a basket item.
 * Any caseId above 4 falls to the basket branch.
 */
package account;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import app.api.response.BasketOrderDto;
import app.api.response.IptvReceiverDto;
import app.api.response.PaymentMethodDTO;
import app.api.response.SubscriptionInfo;
import app.di.BaseFragment;
import app.di.LiveUseCaseTask;
import app.factory.AccountUseCase;
import app.iptv.purchase.IptvCheckoutFragment;
import app.renew.basket.AutoRenewalFragment;
import app.renew.basket.RenewBasketFragment;
import app.renew.basket.RenewBasketViewModel;

import com.ixvadex.cablevision.features.account.AccountManagementFragment;
import com.ixvadex.cablevision.features.home.HomeFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int caseId;
    public final Object owner;
    public final Object payload;

    public DialogClickHandler(int i10, Object obj, Object obj2) {
        this.caseId = i10;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.caseId) {
            case 0: {
                AccountManagementFragment fragment = (AccountManagementFragment) this.owner;
                SubscriptionInfo account = (SubscriptionInfo) this.payload;
                AccountManagementViewModel viewModel = fragment.getViewModel$cablevision();
                long id = account.getAccountId();
                // Runs the delete use case with the account id and posts its outcome to the view
                // model's delete result, with errors mapped through its exception factory.
                new LiveUseCaseTask<>(viewModel.getDeleteAccount(), new AccountUseCase.Params(id), viewModel.getDeleteResult(), viewModel.getAppExceptionFactory(), null).execute();
                return;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) this.owner;
                List accounts = (List) this.payload;
                try {
                    // Here i10 is the clicked item position, so tapping the second entry gives i10
                    // = 1 and selects the account id of accounts.get(1). An index outside the list
                    // throws, and the exception is swallowed below.
                    fragment.getHomeViewModel().selectAccount(((IptvReceiverDto) accounts.get(i10)).getAccountId());
                } catch (Exception e) {
                    // a failed selection is ignored
                }
                return;
            }
            case 2: {
                IptvCheckoutFragment fragment = (IptvCheckoutFragment) this.owner;
                PaymentMethodDTO payment = (PaymentMethodDTO) this.payload;
                fragment.getCheckoutViewModel().selectReceiver(payment);
                return;
            }
            case 3: {
                Function0<?> onConfirm = (Function0<?>) this.owner;
                BaseFragment fragment = (BaseFragment) this.payload;
                try {
                    // A null callback means the button just leaves the screen by popping the
                    // fragment's back stack.
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    } else {
                        NavHostFragment.findNavController(fragment).popBackStack();
                    }
                } catch (Exception e) {
                    // a failed action or navigation is ignored
                }
                return;
            }
            case 4: {
                AutoRenewalFragment fragment = (AutoRenewalFragment) this.owner;
                List accounts = (List) this.payload;
                try {
                    // As in case 1, the clicked position indexes the list, and its items must be
                    // SubscriptionInfo here.
                    fragment.onReceiverSelected((SubscriptionInfo) accounts.get(i10));
                } catch (Exception e) {
                    // a failed selection is ignored
                }
                return;
            }
            default: {
                RenewBasketFragment fragment = (RenewBasketFragment) this.owner;
                BasketOrderDto order = (BasketOrderDto) this.payload;
                ((RenewBasketViewModel) fragment.getViewModel()).cancelBasketItem(order);
                return;
            }
        }
    }
}
