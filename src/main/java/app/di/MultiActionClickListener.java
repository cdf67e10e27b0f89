/*
 * Runs one of eleven click behaviours chosen by the action code fixed at construction, reading the
 * two untyped values as the objects that behaviour needs. Codes 0 and 1 close a bottom sheet and
 * open IPTVActivity. Codes 2, 6 and 8 forward the clicked item to an adapter callback, and 3
 * advances registration. Codes 4 and 5 dial a distributor's phones, 7 moves the receiver option
 * selection, and 9 sets a duration. Any other code reports credit card selection. The casts are
 * checked only on click, so a mismatched pair throws ClassCastException then.
 */
package app.di;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.api.response.AccountPackagesResponse;
import app.data2.BannerItem;
import app.data2.BuyIPTVReceiver;
import app.data2.Distributor;
import app.api.response.SubscriptionInfo;
import app.data2.OrderItem;
import app.binding.FragmentBuyIptvReceiverBinding;
import app.home.BannersAdapter;
import app.packages.ui.OfferHolders;
import app.renew.basket.PackageSelectionController;
import app.rows.OptionRowHolder;
import account.AccountsAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment;
import com.ixvadex.cablevision.features.distributors.DistributorDetailsFragment;
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverFragment;
import com.ixvadex.cablevision.features.iptv.IPTVActivity;
import com.ixvadex.cablevision.ui.PhoneCallsKt;
import distributors.DistributorsMapFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import orders.ui.OrdersAdapter;

import java.util.List;
import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which click action runs and how the two values are read.
    public final int action;
    /**
     * The object acted on, read per action: for example a BottomSheetDialog for 0 and 1, an
     * adapter for 2, 6 and 8, a Distributor for 4 and 5, and a controller for the default branch.
     */
    public final Object first;
    /**
     * The partner of first: the activity or fragment to start from or call from, the clicked item,
     * the AlertDialog to close, or the card section to report.
     */
    public final Object second;

    public MultiActionClickListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                BaseActivity baseActivity = (BaseActivity) this.second;
                // The sheet is dismissed before startActivity, so it is already closed if the
                // start throws.
                dialog.dismiss();
                Intent intent = new Intent(baseActivity, IPTVActivity.class);
                intent.putExtra("IPTVActivity__mode", 5);
                baseActivity.startActivity(intent);
                return;
            case 1:
                BottomSheetDialog dialog2 = (BottomSheetDialog) this.first;
                BaseFragment baseFragment = (BaseFragment) this.second;
                dialog2.dismiss();
                // The intent comes from IPTVActivity's IntentFactory with the value 3.
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context when clicked.
                baseFragment.startActivity(IPTVActivity.IntentFactory.INSTANCE.create(baseFragment.requireContext(), 3));
                return;
            case 2:
                AccountsAdapter accountsAdapter = (AccountsAdapter) this.first;
                SubscriptionInfo managedAccount = (SubscriptionInfo) this.second;
                // The callback is read from the adapter at click time and receives the clicked
                // account; codes 6 and 8 follow the same pattern.
                Function1<SubscriptionInfo, Unit> function1 = accountsAdapter.getOnItemClick();
                function1.invoke(managedAccount);
                return;
            case 3:
                RegisterStep2Fragment registerStep2Fragment = (RegisterStep2Fragment) this.first;
                AlertDialog alertDialog = (AlertDialog) this.second;
                // The controller is looked up from the fragment, so this branch needs the fragment
                // to be hosted in a navigation graph.
                NavController findNavController = NavHostFragment.findNavController(registerStep2Fragment);
                NavDestination currentDestination = findNavController.getCurrentDestination();
                // Only navigate while the register step 2 screen is still the current destination.
                if (currentDestination != null && currentDestination.getId() == R.id.registerStep2Fragment) {
                    findNavController.navigate(new ActionOnlyNavDirections(R.id.action_registerStep2Fragment_to_registerSmartcardFragment));
                }
                // The alert dialog is dismissed whether or not the navigation ran.
                alertDialog.dismiss();
                return;
            case 4:
                Distributor distributor = (Distributor) this.first;
                DistributorDetailsFragment distributorDetailsFragment = (DistributorDetailsFragment) this.second;
                // getPhones is called directly on the result. An empty list is mapped to null, so
                // a distributor with no phones makes the click do nothing.
                List<String> list = distributor.getPhones();
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    try {
                        // Exactly one number is formatted and called directly; two or more, for
                        // example three numbers, are handed to dialList unformatted.
                        if (list.size() == 1) {
                            String phone = CollectionsKt.first(list);
                            PhoneCallsKt.callNumber(distributorDetailsFragment, PhoneCallsKt.formatPhoneNumber(phone), false, "");
                        } else {
                            PhoneCallsKt.dialList(distributorDetailsFragment, list);
                        }
                    } catch (ActivityNotFoundException exception) {
                        // When no app can handle the call, the exception is caught and the
                        // no_dialer_found text is shown as a snackbar on the same fragment.
                        String message = distributorDetailsFragment.getString(R.string.no_dialer_found);
                        distributorDetailsFragment.showSnackbar(message);
                    }
                }
                return;
            case 5:
                Distributor distributor2 = (Distributor) this.first;
                DistributorsMapFragment distributorsMapFragment = (DistributorsMapFragment) this.second;
                // Same phone handling as code 4, but run from the map fragment, so any snackbar
                // appears on that screen.
                List<String> list2 = distributor2.getPhones();
                if (list2.isEmpty()) {
                    list2 = null;
                }
                if (list2 != null) {
                    try {
                        if (list2.size() == 1) {
                            String phone2 = CollectionsKt.first(list2);
                            PhoneCallsKt.callNumber(distributorsMapFragment, PhoneCallsKt.formatPhoneNumber(phone2), false, "");
                        } else {
                            PhoneCallsKt.dialList(distributorsMapFragment, list2);
                        }
                    } catch (ActivityNotFoundException exception) {
                        String message2 = distributorsMapFragment.getString(R.string.no_dialer_found);
                        distributorsMapFragment.showSnackbar(message2);
                    }
                }
                return;
            case 6:
                BannersAdapter bannersAdapter = (BannersAdapter) this.first;
                BannerItem bannerItem = (BannerItem) this.second;
                // Only the banner's link, not the banner itself, is passed to the adapter's
                // onBannerClick callback.
                bannersAdapter.getOnBannerClick().invoke(bannerItem.getLink());
                return;
            case 7:
                BuyIPTVReceiverFragment buyIPTVReceiverFragment = (BuyIPTVReceiverFragment) this.first;
                BuyIPTVReceiver.Options options = (BuyIPTVReceiver.Options) this.second;
                FragmentBuyIptvReceiverBinding buyIPTVReceiverBinding = buyIPTVReceiverFragment.getBinding();
                // A null binding throws NullPointerException here, before any row is touched.
                Objects.requireNonNull(buyIPTVReceiverBinding);
                ViewGroup viewGroup = buyIPTVReceiverBinding.getOptionsContainer();
                int childCount = viewGroup.getChildCount();
                // Uncheck the radio button of the previously selected option.
                for (int index = 0; index < childCount; index++) {
                    View childAt = viewGroup.getChildAt(index);
                    // A row matches when its radio button tag equals the current selector. The
                    // null check is needed because Objects.equals treats two nulls as equal, so
                    // without it an untagged row would match while nothing is selected.
                    if (Objects.equals(OptionRowHolder.Companion.bind(childAt).getRadioButton().getTag(),
                            buyIPTVReceiverFragment.getReceiversSelector()) && buyIPTVReceiverFragment.getReceiversSelector() != null) {
                        OptionRowHolder.Companion.bind(childAt).getRadioButton().setChecked(false);
                    }
                }
                // The clicked options become the selector only after the old button is unchecked.
                // For example, with rows tagged A, B and C and B selected, a click on C unchecks B
                // and stores C; this branch checks no button itself.
                buyIPTVReceiverFragment.setReceiversSelector(options);
                return;
            case 8:
                OrdersAdapter ordersAdapter = (OrdersAdapter) this.first;
                OrderItem orderItem = (OrderItem) this.second;
                // The adapter's order callback is read at click time and receives the clicked
                // order.
                Function1<OrderItem, Unit> function12 = ordersAdapter.getOnOrderClick();
                function12.invoke(orderItem);
                return;
            case 9:
                OfferHolders.DurationHolder durationHolder = (OfferHolders.DurationHolder) this.first;
                AccountPackagesResponse.AccountDuration accountDuration = (AccountPackagesResponse.AccountDuration) this.second;
                // The holder receives the whole duration object, whereas the package setup
                // listener stores only its id.
                durationHolder.setDuration(accountDuration);
                return;
            default:
                PackageSelectionController packageSelectionController = (PackageSelectionController) this.first;
                PackageSelectionController.CreditCardSection creditCardSection = (PackageSelectionController.CreditCardSection) this.second;
                // Once the controller reports itself submitted, card clicks are ignored.
                if (!packageSelectionController.getSubmitted()) {
                    // The callback comes from the section's own controller, which need not be the
                    // same instance as first. It receives the section's cards and that
                    // controller's selected card id.
                    PackageSelectionController packageSelectionController2 = creditCardSection.getController();
                    packageSelectionController2.getOnSelectionChanged().invoke(creditCardSection.getCards(), packageSelectionController2.getSelectedCardId());
                    return;
                }
                return;
        }
    }
}
