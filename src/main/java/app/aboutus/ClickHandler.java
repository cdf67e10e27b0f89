/*
 * Dispatches taps from many screens through one View.OnClickListener. Each instance pairs an
 * integer action with the object it acts on, and onClick switches on that integer, casts the
 * target to the type that case expects and calls into it. The cases follow a few patterns: running
 * a form validator if one exists, navigating up or back through the NavController, opening the
 * drawer of MainActivity, gating an action behind a login check, or driving a dialog or spinner.
 * Both fields are final and set only in the constructor, so a given handler always runs the same
 * case.
 */
package app.aboutus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavRoutesKt;
import androidx.navigation.fragment.NavHostFragment;

import account.OpenPromotionsAction;

import app.di.LiveUseCaseTask;
import app.iptv.purchase.IptvBasketFragment;
import app.packages.ui.OfferHolders;
import app.packages.ui.PackageSetupController;
import app.renew.basket.AutoRenewalFragment;
import app.renew.basket.StartInstallActivityAction;

import com.ixvadex.cablevision.features.aboutus.AboutUsFragment;
import com.ixvadex.cablevision.features.account.MyAccountFragment;
import com.ixvadex.cablevision.features.authentication.LoginFragment;
import com.ixvadex.cablevision.features.authentication.RegisterStep1Fragment;
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment;
import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity;
import com.ixvadex.cablevision.features.distributors.DistributorsFragment;
import com.ixvadex.cablevision.features.home.AddExistingAccountFragment;
import com.ixvadex.cablevision.features.home.ExistingAccountVerificationFragment;
import com.ixvadex.cablevision.features.home.HomeFragment;
import com.ixvadex.cablevision.features.home.MainActivity;
import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment;
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment;
import com.ixvadex.cablevision.features.launch.RootActivity;
import com.ixvadex.cablevision.features.orders.TrackYourOrderDetailsFragment;
import com.ixvadex.cablevision.features.promotion.OsnStreamFragment;
import com.ixvadex.cablevision.features.renew.RenewOnlineFragment;
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment;
import com.ixvadex.cablevision.features.settings.SettingsFragment;
import com.ixvadex.cablevision.features.terms.FAQsFragment;
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.util.CodeWordDecoder;
import app.validation.FormValidator;

import kotlin.Unit;

import promotion.osn.SubmitHandler;

import scanner.AccountLinker;

/**
 * Shared click listener; {@code action} selects which screen's click behaviour runs on {@code target}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; values 0 to 23 have their own case, and any other value
     * falls to default, which treats target as a TimePickerDialog.
     */
    public final int action;
    /**
     * Object the chosen case acts on; each case casts it to its own type, so a target that does
     * not match the action throws ClassCastException when the view is clicked, not when the
     * handler is built.
     */
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0: {
                AboutUsFragment fragment = (AboutUsFragment) this.target;
                // The login check receives the fragment's session and an action bound to the same
                // fragment; what runs after the check is up to requireLogin and NavigateToAboutUs.
                fragment.requireLogin(fragment.session, new NavigateToAboutUs(fragment));
                break;
            }
            case 1: {
                MyAccountFragment fragment = (MyAccountFragment) this.target;
                fragment.requireLogin(fragment.getAppSettings(), new OpenPromotionsAction(fragment));
                break;
            }
            case 2: {
                LoginFragment fragment = (LoginFragment) this.target;
                FormValidator dismisser = fragment.getFormValidator();
                // The validator getter may return null, and then the tap does nothing; cases 4, 8
                // and 10 use the same null guard.
                if (dismisser != null) {
                    dismisser.validate();
                }
                break;
            }
            case 3: {
                RegisterStep1Fragment fragment = (RegisterStep1Fragment) this.target;
                // navigateUp moves to the parent destination in the navigation graph, whereas case
                // 21 uses popBackStack, which returns to whatever entry lies below on the back
                // stack.
                NavHostFragment.findNavController(fragment).navigateUp();
                break;
            }
            case 4: {
                RegisterStep2Fragment fragment = (RegisterStep2Fragment) this.target;
                FormValidator dismisser = fragment.getDisposables();
                if (dismisser != null) {
                    dismisser.validate();
                }
                break;
            }
            case 5: {
                Activity activity = (SelectLocationFromMapActivity) this.target;
                // The result is set before finish so that the activity that started this one
                // receives RESULT_CANCELED.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            }
            case 6: {
                Fragment fragment = (DistributorsFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                // instanceof is false for a null activity, so a tap on a detached fragment, or on
                // one hosted by another activity, is ignored instead of failing; case 18 repeats
                // this check.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openDrawer();
                }
                break;
            }
            case 7: {
                Fragment fragment = (AddExistingAccountFragment) this.target;
                // A new linker is created on each tap with the fragment's host activity, and its
                // fragment field is filled in before start runs.
                AccountLinker linker = new AccountLinker(fragment.getActivity());
                linker.fragment = fragment;
                linker.start();
                break;
            }
            case 8: {
                ExistingAccountVerificationFragment fragment = (ExistingAccountVerificationFragment) this.target;
                FormValidator dismisser = fragment.getFormValidator();
                if (dismisser != null) {
                    dismisser.validate();
                }
                break;
            }
            case 9: {
                HomeFragment fragment = (HomeFragment) this.target;
                // Logged-in users go through requireAccount with a lambda that only returns Unit;
                // everyone else gets RootActivity started with show_login set to true.
                if (fragment.getSession().isLoggedIn()) {
                    fragment.requireAccount(fragment.getSession(), () -> Unit.INSTANCE);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), RootActivity.class);
                    intent.putExtra("show_login", true);
                    fragment.startActivity(intent);
                }
                break;
            }
            case 10: {
                AddExistingCVFragment fragment = (AddExistingCVFragment) this.target;
                // The keyboard is hidden before validation, so it is already out of the way
                // whatever validation then shows.
                CodeWordDecoder.hideKeyboard(fragment);
                FormValidator dismisser = fragment.getFormValidator();
                if (dismisser != null) {
                    dismisser.validate();
                }
                break;
            }
            case 11: {
                BuyNewIPTVAccountFragment fragment = (BuyNewIPTVAccountFragment) this.target;
                // Passes the location currently held by the account view model into selectBasket.
                fragment.selectBasket(fragment.getAccountViewModel().getLocation());
                break;
            }
            case 12: {
                IptvBasketFragment fragment = (IptvBasketFragment) this.target;
                NavController navController = NavHostFragment.findNavController(fragment);
                NavDestination destination = navController.getCurrentDestination();
                // Navigation to checkout happens only while the current route is basket. A null
                // destination yields null, which never equals basket, and a second quick tap finds
                // checkout already current and does nothing.
                if ("basket".equals(destination != null ? NavRoutesKt.getRoute(destination) : null)) {
                    NavRoutesKt.navigate(navController, "checkout");
                }
                break;
            }
            case 13: {
                TrackYourOrderDetailsFragment fragment = (TrackYourOrderDetailsFragment) this.target;
                fragment.getViewModel().loadOrderDetails();
                break;
            }
            case 14: {
                OfferHolders.NumberOfTvsHolder holder = (OfferHolders.NumberOfTvsHolder) this.target;
                // Case 14 sets one TV on the holder; case 15 sets two on the controller and then
                // refreshes its states.
                holder.setNumberOfTVs(1);
                break;
            }
            case 15: {
                PackageSetupController controller = (PackageSetupController) this.target;
                controller.setTvCount(2);
                // One boxed -1 is passed as both refreshStates arguments.
                Long none = -1L;
                controller.refreshStates(none, none);
                break;
            }
            case 16: {
                OsnStreamFragment fragment = (OsnStreamFragment) this.target;
                CodeWordDecoder.hideKeyboard(fragment);
                // The screen has no form validator: its submit is SubmitHandler, the validator's action.
                new SubmitHandler(fragment).invoke();
                break;
            }
            case 17: {
                AutoRenewalFragment fragment = (AutoRenewalFragment) this.target;
                fragment.reloadIptvState();
                break;
            }
            case 18: {
                Fragment fragment = (RenewOnlineFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openDrawer();
                }
                break;
            }
            case 19: {
                RenewPackagesFragment fragment = (RenewPackagesFragment) this.target;
                fragment.requireLogin(fragment.getSession(), new StartInstallActivityAction(fragment));
                break;
            }
            case 20: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                // Reading the lazy creates the view model on first access. The logout then runs
                // with Unit as its input, and its result goes to the view model's logoutState.
                fragment.getViewModel().logout();
                break;
            }
            case 21: {
                FAQsFragment fragment = (FAQsFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }
            case 22: {
                MaterialSpinner spinner = (MaterialSpinner) this.target;
                // The popup is shown using the spinner's current text direction.
                spinner.getPopup().show(spinner.getTextDirection());
                break;
            }
            case 23: {
                TimePickerDialog picker = (TimePickerDialog) this.target;
                // Feedback plays only when enabled (tryVibrate checks it), and always before the
                // dialog is cancelled.
                picker.tryVibrate();
                Dialog dialog = picker.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                break;
            }
            default: {
                // The OK button of the library's TimePickerDialog, through its public members:
                // vibrate, report the time to its listener, dismiss.
                TimePickerDialog dialog = (TimePickerDialog) this.target;
                dialog.tryVibrate();
                dialog.notifyOnDateListener();
                dialog.dismiss();
                break;
            }
        }
    }
}
