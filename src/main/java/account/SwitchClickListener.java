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
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import activation.ActivateWithCodeUseCase;
import app.authentication.flow.RegisterViewModel;
import app.renew.basket.RenewBasketFragment;
import app.renew.basket.ScooterConfirmListener;
import app.renew.basket.SelectPaymentMethodFragment;
import crypto.CodeWordDecoder;
import delegate.StringDelegate;
import app.di.BaseActivity;
import app.di.BaseFragment;
import app.di.LiveUseCaseTask;
import dialog.DialogClickListener;
import forms.Dismisser;
import iptv.IptvCompletionFragment;
import app.iptv.purchase.RenewIptvFragment;
import iptv.RenewIptvViewModel;
import navigation.NavigationHelper;
import packages.Offer;
import app.packages.ui.PackageSetupController;
import promotion.osn.OsnStreamViewModel;
import app.api.response.CazaDTO;
import app.api.response.CityDTO;
import app.session.Session;
import app.text.StringUtils;
import ui.TextInputUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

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

    public final int action;
    public final Object target;

    /**
     * The target must be the exact type the chosen case casts to. A mismatch throws
     * ClassCastException on click, not here.
     */
    public SwitchClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only in case 12, as the route to compare when there is no current destination.
        String str = null;
        // Any action outside 0 to 24 falls to the default time picker branch.
        switch (this.action) {
            case 0:
                MyAccountFragment myAccountFragment = (MyAccountFragment) this.target;
                NavHostFragment.findNavController(myAccountFragment).navigate(R.id.action_myAccountFragment_to_accountManagementActivity, new Bundle(), null, null);
                return;
            case 1:
                MyProfileFragment myProfileFragment = (MyProfileFragment) this.target;
                myProfileFragment.setFieldsEnabled(true);
                return;
            case 2:
                RegisterProfileVerificationFragment profileVerificationFragment = (RegisterProfileVerificationFragment) this.target;
                Dismisser dismisser = profileVerificationFragment.formValidator;
                // With no validator set the click does nothing.
                if (dismisser != null) {
                    dismisser.validate();
                    return;
                }
                return;
            case 3:
                RegisterStep2Fragment registerStep2Fragment = (RegisterStep2Fragment) this.target;
                NavHostFragment.findNavController(registerStep2Fragment).popBackStack();
                return;
            case 4:
                SelectLocationFromMapActivity selectLocationActivity = (SelectLocationFromMapActivity) this.target;
                Intent intent = new Intent();
                intent.putExtra("location_result", selectLocationActivity.sLastLocation);
                intent.putExtra("address_result", selectLocationActivity.sTextAddress);
                // -1 is Activity.RESULT_OK. The result is set before finish() so the caller
                // receives both extras.
                selectLocationActivity.setResult(-1, intent);
                selectLocationActivity.finish();
                return;
            case 5:
                VerificationFragment verificationFragment = (VerificationFragment) this.target;
                // The keyboard is hidden on both paths, before the PIN is checked.
                CodeWordDecoder.hideKeyboard(verificationFragment);
                TextInputLayout pinView = (TextInputLayout) verificationFragment.getCachedView(R.id.pinView);
                String pin = TextInputUtils.getText(pinView);
                // A blank PIN never reaches verifyPin. The user sees the pin_not_valid message
                // instead.
                if (!StringUtils.isBlank(pin)) {
                    ((RegisterViewModel) verificationFragment.viewModelDelegate.getValue()).verifyPin((String) verificationFragment.loginData.getValue(), pin);
                    return;
                }
                String message = verificationFragment.getString(R.string.pin_not_valid);
                String ok = verificationFragment.getString(android.R.string.ok);
                BaseFragment.showMessage(verificationFragment, message, ok, 4);
                return;
            case 6:
                ChannelsFilterFragment channelsFilterFragment = (ChannelsFilterFragment) this.target;
                NavHostFragment.findNavController(channelsFilterFragment).navigateUp();
                return;
            case 7:
                DistributorsFragment distributorsFragment = (DistributorsFragment) this.target;
                Context context = distributorsFragment.getContext();
                // getContext() is null once the fragment is detached, and then no chat screen
                // opens.
                if (context != null) {
                    distributorsFragment.startActivity(new Intent(context, LiveChatActivity.class));
                    return;
                }
                return;
            case 8:
                AddExistingAccountFragment addExistingAccountFragment = (AddExistingAccountFragment) this.target;
                Dismisser dismisser2 = addExistingAccountFragment.formValidator;
                if (dismisser2 != null) {
                    dismisser2.validate();
                    return;
                }
                return;
            case 9:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Logged-out users get no dialog.
                if (homeFragment.getSession().isLoggedIn()) {
                    homeFragment.showNewOptionsDialog(homeFragment.getSession(), homeFragment.newOptions);
                    return;
                }
                return;
            case 10:
                BuyNewIPTVAccountFragment buyIptvFragment = (BuyNewIPTVAccountFragment) this.target;
                CodeWordDecoder.hideKeyboard(buyIptvFragment);
                Dismisser dismisser3 = buyIptvFragment.pendingSubscription;
                if (dismisser3 != null) {
                    dismisser3.validate();
                    return;
                }
                return;
            case 11:
                IptvCompletionFragment completionFragment = (IptvCompletionFragment) this.target;
                Activity activity = completionFragment.getActivity();
                // If the fragment is detached there is no activity, and the click does nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 12:
                RenewIptvFragment renewIptvFragment = (RenewIptvFragment) this.target;
                CodeWordDecoder.hideKeyboard(renewIptvFragment);
                // The option is read from the view model and written back to the same instance
                // before navigating.
                String selectedOption = ((RenewIptvViewModel) renewIptvFragment.viewModelDelegate.getValue()).selectedOption;
                RenewIptvViewModel renewIptvViewModel = (RenewIptvViewModel) renewIptvFragment.viewModelDelegate.getValue();
                renewIptvViewModel.selectedOption = selectedOption;
                NavController navController = NavHostFragment.findNavController(renewIptvFragment);
                NavDestination currentDestination = navController.getCurrentDestination();
                // Navigation to "basket" happens only from the "renew_iptv" route. A null
                // destination compares as null, so it never matches, and repeated clicks after
                // leaving that route do nothing.
                if (Intrinsics.areEqual(currentDestination != null ? currentDestination.getRoute() : str, "renew_iptv")) {
                    navController.navigate("basket");
                    return;
                }
                return;
            case 13:
                PushFragment pushFragment = (PushFragment) this.target;
                NavHostFragment.findNavController(pushFragment).popBackStack();
                return;
            case 14:
                Offer offer = (Offer) this.target;
                Function0<Unit> function0 = offer.tvChangeListener;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 15:
                PackageSetupController packageSetupController = (PackageSetupController) this.target;
                // The mode is assigned before reload runs, and both ids passed are -1.
                packageSetupController.mode = 1;
                Long noId = -1L;
                packageSetupController.reload(noId, noId);
                return;
            case 16:
                PackagesParentFragment packagesParentFragment = (PackagesParentFragment) this.target;
                Session session = packagesParentFragment.session;
                // An account id other than -1 uses the companion's newIntent. An id of -1 builds
                // the intent directly with the extra "intention" set to 0. Neither path starts
                // anything if the fragment is detached.
                if (session.getAccountId() != -1L) {
                    FragmentActivity fragmentActivity = packagesParentFragment.getActivity();
                    if (fragmentActivity != null) {
                        packagesParentFragment.startActivity(InstallPackagesActivity.Companion.newIntent(fragmentActivity));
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
                // Back handling goes through NavigationHelper with the nav controller and the
                // activity, which may be null if detached.
                NavigationHelper.navigateBack(NavHostFragment.findNavController(osnStreamFragment), osnStreamFragment.getActivity());
                return;
            case 18:
                OsnStreamVerificationFragment osnVerificationFragment = (OsnStreamVerificationFragment) this.target;
                CodeWordDecoder.hideKeyboard(osnVerificationFragment);
                TextInputLayout osnPinView = (TextInputLayout) osnVerificationFragment.getCachedView(R.id.pinView);
                String osnPin = TextInputUtils.getText(osnPinView);
                // A blank PIN shows a plain OK dialog. It does not start activation.
                if (!StringUtils.isBlank(osnPin)) {
                    OsnStreamViewModel osnViewModel = (OsnStreamViewModel) osnVerificationFragment.viewModelDelegate.getValue();
                    StringDelegate mobileNumberDelegate = osnVerificationFragment.mobileNumber;
                    // The indexes 0 to 3 must follow the order of the four delegated properties in
                    // this array: mobile number, first name, last name, email.
                    KProperty<Object>[] properties = OsnStreamVerificationFragment.$$delegatedProperties;
                    String mobileNumber = mobileNumberDelegate.getValue(properties[0]);
                    String firstName = osnVerificationFragment.firstName.getValue(properties[1]);
                    String lastName = osnVerificationFragment.lastName.getValue(properties[2]);
                    String email = osnVerificationFragment.email.getValue(properties[3]);
                    // The params order is PIN, mobile, first name, last name, email. The result
                    // and loading holders come from the same view model.
                    new LiveUseCaseTask<>(osnViewModel.activateWithCodeUseCase, new ActivateWithCodeUseCase.Params(osnPin, mobileNumber, firstName, lastName, email), osnViewModel.activationResult, osnViewModel.activationLoading, null).execute();
                    return;
                }
                String osnMessage = osnVerificationFragment.getString(R.string.pin_not_valid);
                String osnOk = osnVerificationFragment.getString(android.R.string.ok);
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(osnVerificationFragment.requireContext(), 0);
                alertDialogBuilder.setMessage(osnMessage);
                alertDialogBuilder.setPositiveButton(osnOk, new DialogClickListener(1, null));
                alertDialogBuilder.show();
                return;
            case 19:
                RenewBasketFragment renewBasketFragment = (RenewBasketFragment) this.target;
                FragmentActivity basketActivity = renewBasketFragment.getActivity();
                InstallPackagesActivity installPackagesActivity;
                // The payment step is added only when hosted by InstallPackagesActivity. In any
                // other activity the click does nothing.
                if (basketActivity instanceof InstallPackagesActivity) {
                    installPackagesActivity = (InstallPackagesActivity) basketActivity;
                } else {
                    installPackagesActivity = null;
                }
                if (installPackagesActivity != null) {
                    FragmentManager fragmentManager = installPackagesActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The fragment is added over the container, not replaced, under the tag
                    // "PaymentMethod".
                    transaction.add(R.id.container, new SelectPaymentMethodFragment(), "PaymentMethod");
                    // Adding to the back stack lets Back pop the payment fragment and return to
                    // the basket.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    View toolbarImage = (ImageView) installPackagesActivity.getCachedView(R.id.toolbarImage);
                    // 8 is View.GONE. The flag below keeps the activity's record in step with the
                    // view.
                    toolbarImage.setVisibility(8);
                    installPackagesActivity.toolbarImageShown = false;
                    return;
                }
                return;
            case 20:
                RenewOnlineFragment renewOnlineFragment = (RenewOnlineFragment) this.target;
                Context renewContext = renewOnlineFragment.getContext();
                // The same detached-fragment guard as the distributors chat button.
                if (renewContext != null) {
                    renewOnlineFragment.startActivity(new Intent(renewContext, LiveChatActivity.class));
                    return;
                }
                return;
            case 21:
                RenewPackagesFragment renewPackagesFragment = (RenewPackagesFragment) this.target;
                renewPackagesFragment.submitRenewal();
                return;
            case 22:
                SelectScooterLocationActivity scooterActivity = (SelectScooterLocationActivity) this.target;
                // With no location selected the click does nothing.
                LatLng location = scooterActivity.selectedLocation;
                if (location != null) {
                    // The district is checked before the city. The first one missing shows a
                    // message and stops, so the confirmation dialog needs both.
                    Object selectedDistrict = ((MaterialSpinner) scooterActivity.getCachedView(R.id.districtsSpinner)).getSelectedItem();
                    CazaDTO cazaDTO;
                    // A selected item that is not a CazaDTO counts as no district.
                    if (selectedDistrict instanceof CazaDTO) {
                        cazaDTO = (CazaDTO) selectedDistrict;
                    } else {
                        cazaDTO = null;
                    }
                    Long districtId;
                    if (cazaDTO != null) {
                        districtId = cazaDTO.getId();
                    } else {
                        districtId = null;
                    }
                    if (districtId == null) {
                        String string = scooterActivity.getString(R.string.mdtp_ok);
                        BaseActivity.showMessage(scooterActivity, string);
                        return;
                    }
                    Object selectedCity = ((MaterialSpinner) scooterActivity.getCachedView(R.id.citiesSpinner)).getSelectedItem();
                    CityDTO cityDTO;
                    // A selected item that is not a CityDTO counts as no city.
                    if (selectedCity instanceof CityDTO) {
                        cityDTO = (CityDTO) selectedCity;
                    } else {
                        cityDTO = null;
                    }
                    Long cityId;
                    if (cityDTO != null) {
                        cityId = cityDTO.getId();
                    } else {
                        cityId = null;
                    }
                    if (cityId == null) {
                        String string2 = scooterActivity.getString(R.string.mdtp_ok);
                        BaseActivity.showMessage(scooterActivity, string2);
                        return;
                    }
                    // Unboxing is safe only after both null checks above. A null Long here would
                    // throw NullPointerException.
                    long districtValue = districtId;
                    long cityValue = cityId;
                    MaterialAlertDialogBuilder confirmationBuilder = new MaterialAlertDialogBuilder(scooterActivity, 0);
                    confirmationBuilder.setMessage(R.string.scooter_confirmation);
                    // Location, district and city are captured now. Changing the spinners while
                    // the dialog is open does not change what Confirm sends.
                    confirmationBuilder.setPositiveButton(R.string.confirm, new ScooterConfirmListener(scooterActivity, location, districtValue, cityValue));
                    // Cancel has no listener, so it only dismisses the dialog.
                    confirmationBuilder.setNegativeButton(R.string.cancel, null);
                    confirmationBuilder.show();
                    return;
                }
                return;
            case 23:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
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
                // Time picker seconds label: show the seconds dial.
                TimePickerDialog timePickerDialog = (TimePickerDialog) this.target;
                // Vibration follows the dial switch, the reverse of the date picker's order.
                timePickerDialog.setCurrentItemShowing(2, true, false, true);
                timePickerDialog.tryVibrate();
                return;
        }
    }
}
