/*
 * Serves click handling for many unrelated screens through one listener. caseId chooses the
 * branch, and owner is cast to the object that branch expects, so a mismatched pair fails with a
 * ClassCastException on click. Branches run a form validator, pop or guard navigation, save a
 * distributor filter, change package and TV count settings, open live chat, or start use cases
 * that add receivers or renewables to a basket.
 */
package account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.api.response.AdditionalReceiversSelectedDto;
import app.api.response.IptvAccountsSelectedDto;
import app.api.response.RenewablesSelectedDto;
import app.checkout.AdditionalReceiversFragment;
import app.checkout.AdditionalReceiversPresenter;
import app.data2.DistributorsFilterInfo;
import app.data2.LocalizedText;
import app.di.LiveUseCaseTask;
import app.packages.ui.InstallPackagesFragment;
import app.packages.ui.OfferHolders;
import app.packages.ui.PackageSetupController;
import app.packages.ui.ScheduleDateNavigator;
import app.renew.basket.RenewBasketViewModel;
import app.validation.FormValidator;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.account.AccountManagementEditFragment;
import com.ixvadex.cablevision.features.authentication.RegisterSmartcardFragment;
import com.ixvadex.cablevision.features.authentication.RegisterStep1Fragment;
import com.ixvadex.cablevision.features.chat.LiveChatActivity;
import com.ixvadex.cablevision.features.contactus.ContactUsFragment;
import com.ixvadex.cablevision.features.distributors.DistributorDetailsFragment;
import com.ixvadex.cablevision.features.distributors.DistributorsFilterFragment;
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment;
import com.ixvadex.cablevision.features.packages.PackagesParentFragment;
import com.ixvadex.cablevision.features.promotion.MyPromotionsFragment;
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment;
import com.ixvadex.cablevision.features.terms.TermsConditionsFragment;
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner;

import distributors.DistributorsViewModel;

import java.util.Collections;
import java.util.List;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Set once in the constructor, so each listener instance only ever runs one branch.
     */
    public final int caseId;
    public final Object owner;

    public ViewClickHandler(int i10, Object obj) {
        this.caseId = i10;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                AccountManagementEditFragment fragment = (AccountManagementEditFragment) this.owner;
                FormValidator pickerDialog = fragment.getFormValidator();
                // The fragment may have no validator, in which case the click does nothing; cases
                // 1 to 3 follow the same pattern.
                if (pickerDialog != null) {
                    pickerDialog.validate();
                }
                return;
            }
            case 1: {
                RegisterSmartcardFragment fragment = (RegisterSmartcardFragment) this.owner;
                FormValidator pickerDialog = fragment.getFormValidator();
                if (pickerDialog != null) {
                    pickerDialog.validate();
                }
                return;
            }
            case 2: {
                RegisterStep1Fragment fragment = (RegisterStep1Fragment) this.owner;
                FormValidator pickerDialog = fragment.getDisposables();
                if (pickerDialog != null) {
                    pickerDialog.validate();
                }
                return;
            }
            case 3: {
                ContactUsFragment fragment = (ContactUsFragment) this.owner;
                FormValidator pickerDialog = fragment.getOptionQueryDisposable();
                if (pickerDialog != null) {
                    pickerDialog.validate();
                }
                return;
            }
            case 4: {
                DistributorDetailsFragment fragment = (DistributorDetailsFragment) this.owner;
                // Pops one back stack entry without the destination check used in cases 5 and 13.
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            case 5: {
                DistributorsFilterFragment fragment = (DistributorsFilterFragment) this.owner;
                // getSelectedItem returns an Object, so only a LocalizedText yields a key; a null
                // or any other value leaves the area key null.
                Object selectedArea = ((MaterialSpinner) fragment._$_findCachedViewById(R.id.areaSpinner)).getSelectedItem();
                LocalizedText area;
                if (selectedArea instanceof LocalizedText) {
                    area = (LocalizedText) selectedArea;
                } else {
                    area = null;
                }
                String areaKey = area != null ? area.getKey() : null;
                Object selectedCaza = ((MaterialSpinner) fragment._$_findCachedViewById(R.id.cazaSpinner)).getSelectedItem();
                LocalizedText caza;
                if (selectedCaza instanceof LocalizedText) {
                    caza = (LocalizedText) selectedCaza;
                } else {
                    caza = null;
                }
                // The caza spinner is read the same way, so choosing an area but no caza gives the
                // filter (areaKey, null).
                String cazaKey = caza != null ? caza.getKey() : null;
                DistributorsViewModel viewModel = fragment.getViewModel();
                // The filter is set before the pop so that it is already in place when this screen
                // leaves.
                viewModel.setFilter(new DistributorsFilterInfo(areaKey, cazaKey));
                NavController navController = NavHostFragment.findNavController(fragment);
                // getCurrentDestination can be null, and the check below then skips the pop.
                NavDestination destination = navController.getCurrentDestination();
                // only go back while the filter screen is still the current destination
                if (destination != null && destination.getId() == R.id.distributorsFilterFragment) {
                    navController.popBackStack();
                }
                return;
            }
            case 6: {
                BuyLinkedIPTVAccountFragment fragment = (BuyLinkedIPTVAccountFragment) this.owner;
                // Copies the linked account view model's location value into the selected number.
                fragment.setSelectedNumber(fragment.getLinkedAccountViewModel().getLocation());
                return;
            }
            case 7:
                // the call-to-action click has no effect of its own
                return;
            case 8: {
                AlertDialog alert = (AlertDialog) this.owner;
                // Closing the dialog from its own button also runs any dismiss listener registered
                // on it.
                alert.dismiss();
                return;
            }
            case 9: {
                InstallPackagesFragment fragment = (InstallPackagesFragment) this.owner;
                // Hands requireLogin the fragment's navigator and a new ScheduleDateNavigator
                // bound to this fragment.
                fragment.requireLogin(fragment.getNavigator(), new ScheduleDateNavigator(fragment));
                return;
            }
            case 10: {
                OfferHolders.NumberOfTvsHolder holder = (OfferHolders.NumberOfTvsHolder) this.owner;
                // Each listener's branch is fixed, and this one always sets three TVs.
                holder.setNumberOfTVs(3);
                return;
            }
            case 11: {
                PackageSetupController controller = (PackageSetupController) this.owner;
                // Sets four TVs, then refreshes the states with the same boxed -1 passed for both
                // arguments.
                controller.setTvCount(4);
                Long none = -1L;
                controller.refreshStates(none, none);
                return;
            }
            case 12: {
                Fragment fragment = (PackagesParentFragment) this.owner;
                Context context = fragment.getContext();
                // A fragment without a context is detached, so the chat screen is not started.
                if (context != null) {
                    fragment.startActivity(new Intent(context, LiveChatActivity.class));
                }
                return;
            }
            case 13: {
                MyPromotionsFragment fragment = (MyPromotionsFragment) this.owner;
                NavController navController = NavHostFragment.findNavController(fragment);
                NavDestination destination = navController.getCurrentDestination();
                // navigate only from the promotions screen to avoid a double navigation
                if (destination != null && destination.getId() == R.id.myPromotionsFragment) {
                    navController.navigate(new ActionOnlyNavDirections(R.id.action_myPromotionsFragment_to_osnStreamFragment));
                }
                return;
            }
            case 14: {
                AdditionalReceiversFragment fragment = (AdditionalReceiversFragment) this.owner;
                AdditionalReceiversPresenter presenter = fragment.getViewModel();
                List<AdditionalReceiversSelectedDto> receivers = fragment.getPresenter().getReceivers();
                // A null receiver list is replaced by an empty list, so the add use case receives
                // a non-null list. Its result goes to the message states and its errors pass
                // through the exception factory.
                new LiveUseCaseTask<>(presenter.getAddSlave(), receivers == null ? Collections.<AdditionalReceiversSelectedDto>emptyList() : receivers, presenter.getMessageStates(), presenter.getAppExceptionFactory(), null).execute();
                return;
            }
            case 15: {
                RenewPackagesFragment fragment = (RenewPackagesFragment) this.owner;
                RenewBasketViewModel viewModel = fragment.getRenewViewModel3();
                // The four values are read at click time from the purchase view model, so the
                // basket gets whatever is selected at that moment.
                List<RenewablesSelectedDto> listRenewables = fragment.getIptvPurchaseViewModel().getRenewables();
                long accountId = fragment.getIptvPurchaseViewModel().getDuration();
                List<AdditionalReceiversSelectedDto> listAdditionalReceivers = fragment.getIptvPurchaseViewModel().getReceivers();
                List<IptvAccountsSelectedDto> listIptvAccounts = fragment.getIptvPurchaseViewModel().getIptvAccounts();
                // Success and failure reach checkoutEvent and appExceptionFactory on the basket view
                // model. Nothing is handled on this path.
                viewModel.addToBasket(accountId, listRenewables, listAdditionalReceivers, listIptvAccounts);
                return;
            }
            default: {
                TermsConditionsFragment fragment = (TermsConditionsFragment) this.owner;
                // Any caseId above 15 lands here; the terms screen pops the back stack without the
                // destination check used in cases 5 and 13.
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
        }
    }
}
