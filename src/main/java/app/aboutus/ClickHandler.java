package app.aboutus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import account.OpenPromotionsAction;

import app.api.CallbackHandler;
import app.di.LiveUseCaseTask;
import app.feature.LogoutViewModel;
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

import dismiss.Dismisser;

import kotlin.Unit;

import linking.AccountLinker;

import picker.TimePickerDialogFragment;

import util.CodeWordDecoder;

/**
 * Shared click listener; {@code action} selects which screen's click behaviour runs on {@code target}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Each action number expects one target type, and a target of any other type throws
     * ClassCastException on the first click. Any number outside 0 to 23, negative ones included,
     * falls to the default branch and needs a TimePickerDialog.
     */
    public final int action;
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
                fragment.requireSession(fragment.getSession(), new AboutUsSessionAction(fragment));
                break;
            }
            case 1: {
                MyAccountFragment fragment = (MyAccountFragment) this.target;
                fragment.runWithSession(fragment.getSession(), new OpenPromotionsAction(fragment));
                break;
            }
            case 2: {
                LoginFragment fragment = (LoginFragment) this.target;
                // A null dismisser makes the click a no-op rather than a crash.
                Dismisser dismisser = fragment.dismisser;
                if (dismisser != null) {
                    dismisser.dismiss();
                }
                break;
            }
            case 3: {
                RegisterStep1Fragment fragment = (RegisterStep1Fragment) this.target;
                w2.e_2.e(fragment).p();
                break;
            }
            case 4: {
                RegisterStep2Fragment fragment = (RegisterStep2Fragment) this.target;
                Dismisser dismisser = fragment.dismisser;
                if (dismisser != null) {
                    dismisser.dismiss();
                }
                break;
            }
            // The result is set before finish() so that the calling activity receives
            // RESULT_CANCELED. A result set after finishing is not delivered.
            case 5: {
                Activity activity = (SelectLocationFromMapActivity) this.target;
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            }
            case 6: {
                Fragment fragment = (DistributorsFragment) this.target;
                FragmentActivity activity = fragment.l();
                // The drawer opens only when the host is MainActivity. Under any other host the
                // click does nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openDrawer();
                }
                break;
            }
            case 7: {
                Fragment fragment = (AddExistingAccountFragment) this.target;
                AccountLinker linker = new AccountLinker(fragment.l());
                // The fragment must be attached before start() so the linker has it when linking
                // begins.
                linker.fragment = fragment;
                linker.start();
                break;
            }
            case 8: {
                ExistingAccountVerificationFragment fragment = (ExistingAccountVerificationFragment) this.target;
                Dismisser dismisser = fragment.dismisser;
                if (dismisser != null) {
                    dismisser.dismiss();
                }
                break;
            }
            case 9: {
                HomeFragment fragment = (HomeFragment) this.target;
                // A signed-in user continues with the currently selected item. Otherwise
                // RootActivity is launched with "show_login" set to true instead.
                if (fragment.getSession().isLoggedIn()) {
                    fragment.proceedWithSession(fragment.getSession(), fragment.selectedItem);
                } else {
                    Intent intent = new Intent(fragment.l(), RootActivity.class);
                    intent.putExtra("show_login", true);
                    fragment.startActivity(intent);
                }
                break;
            }
            case 10: {
                AddExistingCVFragment fragment = (AddExistingCVFragment) this.target;
                // The keyboard is hidden first, so it is gone even when no dismisser is set.
                CodeWordDecoder.hideKeyboard(fragment);
                Dismisser dismisser = fragment.dismisser;
                if (dismisser != null) {
                    dismisser.dismiss();
                }
                break;
            }
            case 11: {
                BuyNewIPTVAccountFragment fragment = (BuyNewIPTVAccountFragment) this.target;
                fragment.submit(fragment.getViewModel().getSelection());
                break;
            }
            case 12: {
                IptvBasketFragment fragment = (IptvBasketFragment) this.target;
                NavController navController = w2.e_2.e(fragment);
                NavDestination destination = navController.getCurrentDestination();
                // Navigating only from the "basket" route makes repeated taps harmless. Once on
                // "checkout", or with no current destination, the click does nothing.
                if ("basket".equals(destination != null ? destination.getRoute() : null)) {
                    navController.navigate("checkout");
                }
                break;
            }
            case 13: {
                TrackYourOrderDetailsFragment fragment = (TrackYourOrderDetailsFragment) this.target;
                fragment.getViewModel().refresh();
                break;
            }
            case 14: {
                OfferHolders.NumberOfTvsHolder holder = (OfferHolders.NumberOfTvsHolder) this.target;
                holder.select(1);
                break;
            }
            case 15: {
                PackageSetupController controller = (PackageSetupController) this.target;
                // The state is assigned before update() runs, so update() already sees state 2.
                controller.state = 2;
                // The same boxed -1 is passed as both arguments.
                Long none = -1L;
                controller.update(none, none);
                break;
            }
            case 16: {
                OsnStreamFragment fragment = (OsnStreamFragment) this.target;
                CodeWordDecoder.hideKeyboard(fragment);
                Dismisser dismisser = fragment.dismisser;
                if (dismisser != null) {
                    dismisser.dismiss();
                }
                break;
            }
            case 17: {
                AutoRenewalFragment fragment = (AutoRenewalFragment) this.target;
                fragment.confirm();
                break;
            }
            case 18: {
                Fragment fragment = (RenewOnlineFragment) this.target;
                FragmentActivity activity = fragment.l();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openDrawer();
                }
                break;
            }
            case 19: {
                RenewPackagesFragment fragment = (RenewPackagesFragment) this.target;
                fragment.runWithSession(fragment.getSession(), new StartInstallActivityAction(fragment));
                break;
            }
            case 20: {
                SettingsFragment fragment = (SettingsFragment) this.target;
                // Reading the lazy creates the view model on first access. The logout then runs
                // with Unit as its input, and its result and progress go to the view model's live
                // data.
                LogoutViewModel viewModel = (LogoutViewModel) fragment.viewModelLazy.getValue();
                new LiveUseCaseTask<>(viewModel.logoutUseCase, Unit.INSTANCE, viewModel.logoutResult, viewModel.logoutProgress, null).execute();
                break;
            }
            case 21: {
                FAQsFragment fragment = (FAQsFragment) this.target;
                w2.e_2.e(fragment).q();
                break;
            }
            case 22: {
                MaterialSpinner spinner = (MaterialSpinner) this.target;
                spinner.popup.show(spinner.popupAnchor);
                break;
            }
            case 23: {
                TimePickerDialogFragment picker = (TimePickerDialogFragment) this.target;
                // Feedback plays only when enabled, and always before the dialog is cancelled.
                if (picker.feedbackEnabled) {
                    picker.feedback.perform();
                }
                // getDialog() is null when the fragment has no dialog, so the null check prevents
                // a crash.
                Dialog dialog = picker.getDialog();
                if (dialog != null) {
                    // cancel() is used instead of dismiss() so the dialog's cancel listener also
                    // fires.
                    dialog.cancel();
                }
                break;
            }
            default: {
                TimePickerDialog dialog = (TimePickerDialog) this.target;
                if (dialog.r1 && dialog.x0()) {
                    dialog.t0(false);
                } else {
                    dialog.E0();
                }
                TimePickerDialog.OnTimeSetListener listener = dialog.C0;
                // Only hours and minutes reach the listener; the seconds are read and discarded.
                // The listener must be a CallbackHandler, otherwise the cast throws.
                if (listener != null) {
                    int hours = dialog.P0.getHours();
                    int minutes = dialog.P0.getMinutes();
                    dialog.P0.getSeconds();
                    ((CallbackHandler) listener).onTimeSelected(hours, minutes);
                }
                // This call runs whether or not a listener is set.
                dialog.l0(false, false);
                break;
            }
        }
    }
}
