/*
 * Routes button clicks from many screens through one listener. The constructor stores an integer
 * selector and an untyped target, and onClick switches on the selector, casts the target to the
 * type that case expects and runs that screen's behaviour. The two must be paired correctly: a
 * target of the wrong type throws ClassCastException when clicked, not when the listener is built.
 * Most branches navigate with the target fragment's NavController, start an activity from its
 * context, or hand off to a validator, view model or callback held by the target. Selector values
 * outside 0 to 24 reach the default branch, which does nothing.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.NavRoutesKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import activation.ActivateWithCodeUseCase;
import app.authentication.flow.RegisterViewModel;
import app.renew.basket.RenewBasketFragment;
import app.renew.basket.ScooterConfirmListener;
import app.renew.basket.SelectPaymentMethodFragment;
import app.util.CodeWordDecoder;
import app.di.BaseActivity;
import app.di.BaseFragment;
import app.di.LiveUseCaseTask;
import app.di.RootActivityClickListener;
import app.validation.FormValidator;
import app.iptv.purchase.IptvBasketFragment;
import app.iptv.purchase.RenewIptvFragment;
import app.iptv.purchase.LocationViewModel;
import app.pkg.BuildFlags;
import app.packages.ui.OfferHolders;
import app.packages.ui.PackageSetupController;
import promotion.osn.OsnStreamViewModel;
import promotion.osn.VerificationArgs;
import app.api.response.CazaDTO;
import app.api.response.CityDTO;
import app.session.Session;
import app.text.TextInputUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.account.MyAccountFragment;
import com.ixvadex.cablevision.features.authentication.RegisterProfileVerificationFragment;
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment;
import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity;
import com.ixvadex.cablevision.features.authentication.VerificationFragment;
import com.ixvadex.cablevision.features.channels.ChannelsFilterFragment;
import com.ixvadex.cablevision.features.chat.LiveChatActivity;
import com.ixvadex.cablevision.features.distributors.DistributorsFragment;
import com.ixvadex.cablevision.features.home.AddExistingAccountFragment;
import com.ixvadex.cablevision.features.home.HomeFragment;
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment;
import com.ixvadex.cablevision.features.launch.PushFragment;
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity;
import com.ixvadex.cablevision.features.packages.PackagesParentFragment;
import com.ixvadex.cablevision.features.promotion.OsnStreamFragment;
import com.ixvadex.cablevision.features.promotion.OsnStreamVerificationFragment;
import com.ixvadex.cablevision.features.renew.RenewOnlineFragment;
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment;
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;
import com.ixvadex.cablevision.features.settings.SettingsFragment;
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

/**
 * Shared click handler; {@code action} selects which screen's button behaviour runs on {@code target}.
 */
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Read on every click but never changed, so an instance always runs the same branch.
     */
    public final int action;
    /**
     * Held as Object and cast inside onClick. Its runtime type must match the cast in the case
     * chosen by the selector.
     */
    public final Object target;

    public SwitchClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Never reassigned. It serves only as the fallback route in selector 12 when the
        // NavController has no current destination; comparing null with "renew_iptv" fails, so no
        // navigation happens.
        String str = null;
        switch (this.action) {
            case 0:
                MyAccountFragment myAccountFragment = (MyAccountFragment) this.target;
                // Opens account management through a graph action, with an empty Bundle and no nav
                // options or extras.
                NavHostFragment.findNavController(myAccountFragment).navigate(R.id.action_myAccountFragment_to_accountManagementActivity, new Bundle(), null, null);
                return;
            case 1:
                MyProfileFragment myProfileFragment = (MyProfileFragment) this.target;
                // Only makes the profile fields editable; saving or validating happens elsewhere.
                myProfileFragment.setFieldsEnabled(true);
                return;
            case 2:
                RegisterProfileVerificationFragment profileVerificationFragment = (RegisterProfileVerificationFragment) this.target;
                FormValidator dismisser = profileVerificationFragment.getFormValidator();
                // The validator can be null. In that case the click is ignored instead of
                // throwing.
                if (dismisser != null) {
                    dismisser.validate();
                    return;
                }
                return;
            case 3:
                RegisterStep2Fragment registerStep2Fragment = (RegisterStep2Fragment) this.target;
                // Pops one destination off the back stack, which returns to the previous
                // registration step.
                NavHostFragment.findNavController(registerStep2Fragment).popBackStack();
                return;
            case 4:
                SelectLocationFromMapActivity selectLocationActivity = (SelectLocationFromMapActivity) this.target;
                // The picked coordinates and the status text go back to the caller under the keys
                // location_result and address_result. The -1 is Activity.RESULT_OK, and setResult
                // is called before finish() so the result is delivered.
                Intent intent = new Intent();
                intent.putExtra("location_result", selectLocationActivity.getSelectedLatLng());
                intent.putExtra("address_result", selectLocationActivity.getStatusMessage());
                selectLocationActivity.setResult(-1, intent);
                selectLocationActivity.finish();
                return;
            case 5:
                VerificationFragment verificationFragment = (VerificationFragment) this.target;
                // The keyboard is hidden before the pin is read, whichever outcome follows.
                CodeWordDecoder.hideKeyboard(verificationFragment);
                TextInputLayout pinView = (TextInputLayout) verificationFragment.findCachedViewById(R.id.pinView);
                String pin = TextInputUtils.requireText(pinView);
                // A blank pin, empty or whitespace only such as "  ", never reaches the view
                // model; the pin_not_valid alert with an OK button is shown instead. Otherwise the
                // login data, cast to String, and the pin are sent for OTP verification.
                if (!StringsKt.isBlank(pin)) {
                    ((RegisterViewModel) verificationFragment.getViewModel()).verifyOtp((String) verificationFragment.getLoginData(), pin);
                    return;
                }
                String message = verificationFragment.getString(R.string.pin_not_valid);
                String ok = verificationFragment.getString(android.R.string.ok);
                verificationFragment.showAlert(message, ok, null);
                return;
            case 6:
                ChannelsFilterFragment channelsFilterFragment = (ChannelsFilterFragment) this.target;
                NavHostFragment.findNavController(channelsFilterFragment).navigateUp();
                return;
            case 7:
                DistributorsFragment distributorsFragment = (DistributorsFragment) this.target;
                // getContext() returns null when the fragment is detached. The chat screen then
                // does not open and nothing else happens.
                Context context = distributorsFragment.getContext();
                if (context != null) {
                    distributorsFragment.startActivity(new Intent(context, LiveChatActivity.class));
                    return;
                }
                return;
            case 8:
                AddExistingAccountFragment addExistingAccountFragment = (AddExistingAccountFragment) this.target;
                FormValidator dismisser2 = addExistingAccountFragment.getFormValidator();
                if (dismisser2 != null) {
                    dismisser2.validate();
                    return;
                }
                return;
            case 9:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Logged-out users get no response. For logged-in users the dialog receives the
                // session and the fragment's current loading flag.
                if (homeFragment.getSession().isLoggedIn()) {
                    homeFragment.showNewOptionsDialog(homeFragment.getSession(), homeFragment.isLoading());
                    return;
                }
                return;
            case 10:
                BuyNewIPTVAccountFragment buyIptvFragment = (BuyNewIPTVAccountFragment) this.target;
                CodeWordDecoder.hideKeyboard(buyIptvFragment);
                // Uses the same null-tolerant validator pattern as selectors 2 and 8, obtained
                // from getPendingSubscription after the keyboard is hidden.
                FormValidator dismisser3 = buyIptvFragment.getPendingSubscription();
                if (dismisser3 != null) {
                    dismisser3.validate();
                    return;
                }
                return;
            case 11:
                IptvBasketFragment completionFragment = (IptvBasketFragment) this.target;
                // Finishes the host activity, which closes the whole purchase flow. A detached
                // fragment has no activity, so the click does nothing.
                Activity activity = completionFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 12:
                RenewIptvFragment renewIptvFragment = (RenewIptvFragment) this.target;
                CodeWordDecoder.hideKeyboard(renewIptvFragment);
                // The view model's location is read and written straight back to it before the
                // basket step.
                String selectedOption = ((LocationViewModel) renewIptvFragment.getRenewViewModel()).getLocation();
                LocationViewModel renewIptvViewModel = (LocationViewModel) renewIptvFragment.getRenewViewModel();
                renewIptvViewModel.setLocation(selectedOption);
                NavController navController = NavHostFragment.findNavController(renewIptvFragment);
                NavDestination currentDestination = navController.getCurrentDestination();
                // Navigates to the basket route only while the current destination's route is
                // renew_iptv. A second click after the basket is shown, or a missing current
                // destination, does nothing.
                if (Intrinsics.areEqual(currentDestination != null ? NavRoutesKt.getRoute(currentDestination) : str, "renew_iptv")) {
                    NavRoutesKt.navigate(navController, "basket");
                    return;
                }
                return;
            case 13:
                PushFragment pushFragment = (PushFragment) this.target;
                NavHostFragment.findNavController(pushFragment).popBackStack();
                return;
            case 14:
                OfferHolders offer = (OfferHolders) this.target;
                // The learn-more callback is optional; a holder without one ignores the click.
                Function0<Unit> function0 = offer.getOnLearnMoreClick();
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 15:
                PackageSetupController packageSetupController = (PackageSetupController) this.target;
                // Resets the setup to a single TV. The refresh is then given -1 for both ids.
                packageSetupController.setTvCount(1);
                Long noId = -1L;
                packageSetupController.refreshStates(noId, noId);
                return;
            case 16:
                PackagesParentFragment packagesParentFragment = (PackagesParentFragment) this.target;
                Session session = packagesParentFragment.getAdapter();
                // Any account id other than -1 opens InstallPackagesActivity through its
                // launcher's renew intent. An id of -1 builds a plain intent carrying the extra
                // intention = 0. Both paths need the fragment's activity, so a detached fragment
                // does nothing.
                if (session.getAccountId() != -1L) {
                    FragmentActivity fragmentActivity = packagesParentFragment.getActivity();
                    if (fragmentActivity != null) {
                        packagesParentFragment.startActivity(InstallPackagesActivity.IntentLauncher.renewIntent(fragmentActivity));
                        return;
                    }
                    return;
                }
                FragmentActivity fragmentActivity2 = packagesParentFragment.getActivity();
                if (fragmentActivity2 != null) {
                    Intent installIntent = new Intent(fragmentActivity2, InstallPackagesActivity.class);
                    installIntent.putExtra("intention", 0);
                    packagesParentFragment.startActivity(installIntent);
                    return;
                }
                return;
            case 17:
                OsnStreamFragment osnStreamFragment = (OsnStreamFragment) this.target;
                // Going up is delegated to BuildFlags.navigateUp, which receives both the
                // NavController and the possibly null activity.
                BuildFlags.navigateUp(NavHostFragment.findNavController(osnStreamFragment), osnStreamFragment.getActivity());
                return;
            case 18:
                OsnStreamVerificationFragment osnVerificationFragment = (OsnStreamVerificationFragment) this.target;
                CodeWordDecoder.hideKeyboard(osnVerificationFragment);
                TextInputLayout osnPinView = (TextInputLayout) osnVerificationFragment.findCachedViewById(R.id.pinView);
                String osnPin = TextInputUtils.requireText(osnPinView);
                // Uses the same blank check as selector 5. The failure alert is built inline here
                // instead of through a helper.
                if (!StringsKt.isBlank(osnPin)) {
                    OsnStreamViewModel osnViewModel = (OsnStreamViewModel) osnVerificationFragment.getViewModel();
                    // The four values come from the screen's arguments: smart card (the mobile
                    // number's place), first name, last name, email.
                    VerificationArgs properties = osnVerificationFragment.getArgs();
                    String mobileNumber = properties.getSmartcard();
                    String firstName = properties.getFirstname();
                    String lastName = properties.getLastname();
                    String email = properties.getEmail();
                    // The pin and the four argument values are packed into
                    // ActivateWithCodeUseCase.Params. LiveUseCaseTask then runs the view model's
                    // submit-code use case, with the claim-state holder and the exception factory
                    // as its other inputs, and is executed immediately.
                    new LiveUseCaseTask(osnViewModel.getSubmitCode(), new ActivateWithCodeUseCase.Params(osnPin, mobileNumber, firstName, lastName, email), osnViewModel.getClaimState(), osnViewModel.getAppExceptionFactory(), null).execute();
                    return;
                }
                String osnMessage = osnVerificationFragment.getString(R.string.pin_not_valid);
                String osnOk = osnVerificationFragment.getString(android.R.string.ok);
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(osnVerificationFragment.requireContext(), 0);
                alertDialogBuilder.setMessage(osnMessage);
                // The OK button is handled by RootActivityClickListener with selector 1 and no
                // target.
                alertDialogBuilder.setPositiveButton(osnOk, new RootActivityClickListener(1, null));
                alertDialogBuilder.show();
                return;
            case 19:
                RenewBasketFragment renewBasketFragment = (RenewBasketFragment) this.target;
                FragmentActivity basketActivity = renewBasketFragment.getActivity();
                InstallPackagesActivity installPackagesActivity;
                // This branch only works inside InstallPackagesActivity. Under any other host the
                // click has no effect.
                if (basketActivity instanceof InstallPackagesActivity) {
                    installPackagesActivity = (InstallPackagesActivity) basketActivity;
                } else {
                    installPackagesActivity = null;
                }
                if (installPackagesActivity != null) {
                    FragmentManager fragmentManager = installPackagesActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The payment-method screen is added on top of R.id.container with the tag
                    // PaymentMethod, not swapped in. Because it is added to the back stack, Back
                    // removes it and shows the basket again.
                    transaction.add(R.id.container, new SelectPaymentMethodFragment(), "PaymentMethod");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    View toolbarImage = (ImageView) installPackagesActivity.findCachedViewById(R.id.toolbarImage);
                    // 8 is View.GONE, so the toolbar image is hidden and stops taking layout
                    // space; the toolbar is then unlocked.
                    toolbarImage.setVisibility(8);
                    installPackagesActivity.setToolbarLocked(false);
                    return;
                }
                return;
            case 20:
                RenewOnlineFragment renewOnlineFragment = (RenewOnlineFragment) this.target;
                Context renewContext = renewOnlineFragment.getContext();
                if (renewContext != null) {
                    renewOnlineFragment.startActivity(new Intent(renewContext, LiveChatActivity.class));
                    return;
                }
                return;
            case 21:
                RenewPackagesFragment renewPackagesFragment = (RenewPackagesFragment) this.target;
                // Opening the basket is left to the fragment itself.
                renewPackagesFragment.openBasket();
                return;
            case 22:
                SelectScooterLocationActivity scooterActivity = (SelectScooterLocationActivity) this.target;
                LatLng location = scooterActivity.selectedLocation;
                // Nothing happens until a location is picked on the map. After that, both spinners
                // must hold items of the expected DTO types with non-null ids. Another item type
                // or a null id shows a snackbar and returns before any dialog appears.
                if (location != null) {
                    Object selectedDistrict = ((MaterialSpinner) scooterActivity.findCachedViewById(R.id.districtsSpinner)).getSelectedItem();
                    CazaDTO cazaDTO;
                    if (selectedDistrict instanceof CazaDTO) {
                        cazaDTO = (CazaDTO) selectedDistrict;
                    } else {
                        cazaDTO = null;
                    }
                    Long districtId;
                    if (cazaDTO != null) {
                        districtId = cazaDTO.getCazaId();
                    } else {
                        districtId = null;
                    }
                    if (districtId == null) {
                        String string = scooterActivity.getString(R.string.mdtp_ok);
                        scooterActivity.showSnackbar(string);
                        return;
                    }
                    Object selectedCity = ((MaterialSpinner) scooterActivity.findCachedViewById(R.id.citiesSpinner)).getSelectedItem();
                    CityDTO cityDTO;
                    if (selectedCity instanceof CityDTO) {
                        cityDTO = (CityDTO) selectedCity;
                    } else {
                        cityDTO = null;
                    }
                    Long cityId;
                    if (cityDTO != null) {
                        cityId = cityDTO.getCityId();
                    } else {
                        cityId = null;
                    }
                    if (cityId == null) {
                        String string2 = scooterActivity.getString(R.string.mdtp_ok);
                        scooterActivity.showSnackbar(string2);
                        return;
                    }
                    // These unbox only after both null checks, so the conversions cannot throw.
                    long districtValue = districtId;
                    long cityValue = cityId;
                    MaterialAlertDialogBuilder confirmationBuilder = new MaterialAlertDialogBuilder(scooterActivity, 0);
                    confirmationBuilder.setMessage(R.string.scooter_confirmation);
                    // The dialog only asks for confirmation. ScooterConfirmListener holds the
                    // activity, the location and both ids, and acts when Confirm is pressed.
                    // Cancel has no listener, so it just dismisses the dialog.
                    confirmationBuilder.setPositiveButton(R.string.confirm, new ScooterConfirmListener(scooterActivity, location, districtValue, cityValue));
                    confirmationBuilder.setNegativeButton(R.string.cancel, null);
                    confirmationBuilder.show();
                    return;
                }
                return;
            case 23:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // Navigates up from settings, the same as the back arrow in the account and
                // channel filter screens.
                NavHostFragment.findNavController(settingsFragment).navigateUp();
                return;
            case 24:
                // Date picker OK button: vibrate if enabled, report the date and close.
                DatePickerDialog datePickerDialog = (DatePickerDialog) this.target;
                datePickerDialog.tryVibrate();
                datePickerDialog.notifyOnDateListener();
                datePickerDialog.dismiss();
                return;
            default:
                // Time picker seconds label (show the seconds dial): held by the library's TimePickerDialog.
                return;
        }
    }
}
