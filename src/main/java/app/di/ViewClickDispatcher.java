/*
 * Handles clicks for many screens through one listener type. The constructor fixes an integer
 * clickId and an untyped target. onClick switches on clickId, casts target to the type that branch
 * expects, and runs that screen's action. The actions include popping the navigation stack,
 * opening live chat, sending an OTP, validating a form, setting TV counts, swapping the packages
 * fragment, opening the drawer, or showing a delete-profile confirmation. The clickId and target
 * must be paired correctly, because a mismatched target fails with ClassCastException at the cast.
 * Any id outside 0 to 18 falls to the default branch, which treats target as a TimePickerDialog.
 */
package app.di;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import account.DeleteProfileClickListener;
import account.OpenInstallPackagesAction;
import account.MyProfileFragment;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;
import app.account.SendOtpUseCase;
import app.authentication.flow.RegisterViewModel;
import app.authentication.flow.VerifyOtpCallback;
import app.error.AppExceptionFactory;
import app.packages.ui.InstallPackagesFragment;
import app.packages.ui.OfferHolders;
import app.packages.ui.PackageChannelsFragment;
import app.packages.ui.PackageSetupController;
import app.packages.ui.PackagesCalculatorFragment;
import app.di2.Resource;
import app.session.OrderRecord;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.aboutus.AboutUsFragment;
import com.ixvadex.cablevision.features.account.MyAccountFragment;
import com.ixvadex.cablevision.features.authentication.LoginFragment;
import com.ixvadex.cablevision.features.authentication.RegisterSmartcardFragment;
import com.ixvadex.cablevision.features.authentication.VerificationFragment;
import com.ixvadex.cablevision.features.channels.ChannelResultsFragment;
import com.ixvadex.cablevision.features.channels.ChannelsFragment;
import com.ixvadex.cablevision.features.channels.ChannelsParentFragment;
import com.ixvadex.cablevision.features.chat.LiveChatActivity;
import com.ixvadex.cablevision.features.distributors.DistributorDetailsFragment;
import com.ixvadex.cablevision.features.home.MainActivity;
import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment;
import com.ixvadex.cablevision.features.orders.TrackYourOrderDetailsFragment;
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity;
import com.ixvadex.cablevision.features.packages.PackagesParentFragment;
import com.ixvadex.cablevision.features.terms.PrivacyPolicyFragment;
import distributors.DistributorDetailsNavigation;
import app.validation.FormValidator;
import app.util.LinkExtensionsKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.util.CodeWordDecoder;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch branch; since it is final, one listener instance always runs the same
     * action.
     */
    public final int clickId;
    /**
     * Its runtime type must match the cast in the branch for clickId. Only branch 0 tolerates
     * null, because casting null succeeds and the branch checks for it.
     */
    public final Object target;

    public ViewClickDispatcher(int clickId, Object target) {
        this.clickId = clickId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int flag;
        int flagId;
        int flagValue;
        int defaultValue;
        int defaultFlag;
        int initialIndex;
        int defaultArg;
        int defaultFlags;
        int pickerId;

        switch (clickId) {
            case 0:
                // A null Function0 makes the click a no-op. Otherwise the callback runs, and its
                // result is ignored.
                Function0 callback = (Function0) target;
                int defaultId = BaseFragment.DEFAULT_ID;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 1:
                AboutUsFragment fragment1 = (AboutUsFragment) target;
                flag = AboutUsFragment.ZERO;
                // Throws if the fragment reference is null, before navigation is attempted; each
                // later branch starts with the same guard.
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // Returns to the previous destination. The boolean result, which is false when
                // there is nothing to pop, is ignored.
                NavHostFragment.findNavController(fragment1).popBackStack();
                break;
            case 2:
                MyAccountFragment fragment2 = (MyAccountFragment) target;
                defaultValue = MyAccountFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // A null session makes the next call throw UninitializedPropertyAccessException
                // naming session. The throw null after it is never reached and only ends the
                // branch for the compiler.
                OrderRecord session = fragment2.getAppSettings();
                if (session == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("session");
                    throw null;
                }
                // Passes the session together with an action object bound to the same fragment;
                // requireAccount decides whether and when that action is used.
                fragment2.requireAccount(session, new OpenInstallPackagesAction(fragment2));
                break;
            case 3:
                MyProfileFragment fragment3 = (MyProfileFragment) target;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Runs before the activity check, so the keyboard is hidden even when the fragment
                // has no activity and no dialog follows.
                CodeWordDecoder.hideKeyboard(fragment3);
                final FragmentActivity context1 = fragment3.getActivity();
                if (context1 != null) {
                    final AlertDialog dialog1;
                    // The throwaway FrameLayout lets layout params from the XML root be resolved.
                    // With attachToRoot false, the view is not added to it, and the dialog becomes
                    // its parent.
                    final View view1 = fragment3.getLayoutInflater().inflate(R.layout.dialog_confirm_delete_profile, new FrameLayout(context1), false);
                    // A theme id of 0 means the builder applies no override theme on top of the
                    // context's own.
                    AlertDialog.Builder builder1 = new MaterialAlertDialogBuilder(context1, 0);
                    builder1.setView(view1);
                    // show() builds and displays the dialog in one step and returns it, so the
                    // same dialog can be handed to the confirm button's listener for closing.
                    dialog1 = builder1.show();
                    View deleteProfileBtn = view1.findViewById(R.id.confirmButton);
                    // If the layout has no confirmButton, the dialog still appears but has no
                    // delete action attached.
                    if (deleteProfileBtn != null) {
                        deleteProfileBtn.setOnClickListener(new DeleteProfileClickListener(0, dialog1, fragment3));
                    }
                }
                break;
            case 4:
                LoginFragment fragment4 = (LoginFragment) target;
                flagValue = LoginFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                RegisterViewModel viewModel = fragment4.getViewModel();
                // The session is cleared before setValue, because setValue notifies active
                // observers at once. Any observer that reads the session on success sees it
                // already empty.
                viewModel.getSession().clear();
                viewModel.getCompletionState().setValue(new Resource.Success<>(Unit.INSTANCE));
                break;
            case 5:
                RegisterSmartcardFragment fragment5 = (RegisterSmartcardFragment) target;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                String str_ = fragment5.getString(R.string.smartcard_link);
                // Throws if the string resource lookup returned null; otherwise the link text is
                // opened from this fragment.
                Intrinsics.checkNotNullExpressionValue(str_, "getString(R.string.smartcard_link)");
                LinkExtensionsKt.openLink(fragment5, str_);
                break;
            case 6:
                VerificationFragment fragment6 = (VerificationFragment) target;
                defaultFlag = VerificationFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                RegisterViewModel viewModel2 = fragment6.getViewModel();
                String mobileNumber__ = fragment6.getLoginData();
                // The Class result is discarded; the call only forces a NullPointerException when
                // the view model is null.
                viewModel2.getClass();
                // A null login number throws here, before the loading state is set, so no stale
                // Loading value is left behind.
                Intrinsics.checkNotNullParameter(mobileNumber__, "mobileNumber");
                // Loading with null data is published before execute. Observers therefore see
                // loading before whatever the callback later posts.
                viewModel2.getOtpState().setValue(new Resource.Loading<>(null));
                SendOtpUseCase useCase = viewModel2.getSendOTP();
                SendOtpUseCase.Params params = new SendOtpUseCase.Params(mobileNumber__);
                AppExceptionFactory exceptionFactory = viewModel2.getAppExceptionFactory();
                // The use case's outcome is routed through this callback, which holds the view
                // model and the exception factory.
                VerifyOtpCallback verifyOtpCallback = new VerifyOtpCallback(viewModel2, exceptionFactory);
                useCase.execute(params, verifyOtpCallback);
                break;
            case 7:
                ChannelResultsFragment fragment7 = (ChannelResultsFragment) target;
                defaultFlags = ChannelResultsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment7, "this$0");
                NavHostFragment.findNavController(fragment7).popBackStack();
                break;
            case 8:
                ChannelsFragment fragment_ = (ChannelsFragment) target;
                defaultFlag = ChannelsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment_, "this$0");
                // getContext() is null once the fragment is detached, and then no activity is
                // started. Branch 9 follows the same rule for its fragment.
                final Context context2 = fragment_.getContext();
                if (context2 != null) {
                    fragment_.startActivity(new Intent(context2, LiveChatActivity.class));
                }
                break;
            case 9:
                ChannelsParentFragment fragment_2 = (ChannelsParentFragment) target;
                defaultFlag = ChannelsParentFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment_2, "this$0");
                final Context context3 = fragment_2.getContext();
                if (context3 != null) {
                    fragment_2.startActivity(new Intent(context3, LiveChatActivity.class));
                }
                break;
            case 10:
                DistributorDetailsFragment fragment10 = (DistributorDetailsFragment) target;
                Intrinsics.checkNotNullParameter(fragment10, "this$0");
                // Same pattern as branch 2: a null record throws, and a present one goes to
                // requireLogin with a navigation object bound to this fragment.
                OrderRecord helper3 = fragment10.getOrderRecord();
                if (helper3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("session");
                    throw null;
                }
                fragment10.requireLogin(helper3, new DistributorDetailsNavigation(fragment10));
                break;
            case 11:
                AddExistingCVFragment fragment11 = (AddExistingCVFragment) target;
                flagValue = AddExistingCVFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment11, "this$0");
                CodeWordDecoder.hideKeyboard(fragment11);
                // With no validator set, the click only hides the keyboard.
                FormValidator formValidator = fragment11.getFormValidator();
                if (formValidator != null) {
                    formValidator.validate();
                }
                break;
            case 12:
                TrackYourOrderDetailsFragment fragment12 = (TrackYourOrderDetailsFragment) target;
                Intrinsics.checkNotNullParameter(fragment12, "this$0");
                // Each click triggers a new load; nothing here prevents overlapping requests from
                // repeated taps.
                fragment12.getViewModel().loadOrderDetails();
                break;
            case 13:
                OfferHolders.NumberOfTvsHolder host3 = (OfferHolders.NumberOfTvsHolder) target;
                Intrinsics.checkNotNullParameter(host3, "this$0");
                // The holder's TV count is set to the fixed value 2 regardless of its current
                // value.
                host3.setNumberOfTVs(2);
                break;
            case 14:
                PackageChannelsFragment fragment14 = (PackageChannelsFragment) target;
                Intrinsics.checkNotNullParameter(fragment14, "this$0");
                fragment14.dismiss();
                break;
            case 15:
                PackagesCalculatorFragment fragment15 = (PackagesCalculatorFragment) target;
                defaultFlag = PackagesCalculatorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment15, "this$0");
                FragmentActivity activity6 = fragment15.getActivity();
                // Null unless the host activity is an InstallPackagesActivity; in any other host
                // the click does nothing.
                InstallPackagesActivity interactions5 = activity6 instanceof InstallPackagesActivity ? (InstallPackagesActivity) activity6 : null;
                if (interactions5 != null) {
                    // The swap runs only while the toolbar is locked. Because the branch unlocks
                    // it at the end, a second click does nothing: the first click, with locked
                    // true, swaps and unlocks, and the next sees false and skips.
                    if (interactions5.getToolbarLocked()) {
                        FragmentManager fragmentManager = interactions5.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // Replaces whatever occupies R.id.container with a new
                        // InstallPackagesFragment tagged FirstStep. No back-stack entry is added,
                        // so Back does not undo the swap.
                        transaction.replace(R.id.container, new InstallPackagesFragment(), "FirstStep");
                        // commit() is asynchronous, so the toolbar changes below take effect
                        // before the new fragment is attached.
                        transaction.commit();
                        View toolbarImage = (ImageView) interactions5.findCachedViewById(R.id.toolbarImage);
                        // Throws if the cached view lookup found no toolbarImage, and in that case
                        // the lock stays set.
                        Intrinsics.checkNotNullExpressionValue(toolbarImage, "toolbarImage");
                        toolbarImage.setVisibility(View.VISIBLE);
                        interactions5.setToolbarLocked(false);
                    }
                }
                break;
            case 16:
                PackageSetupController packageSetupController = (PackageSetupController) target;
                Intrinsics.checkNotNullParameter(packageSetupController, "this$0");
                packageSetupController.setTvCount(3);
                // The refresh follows the count update, so it sees the new count of 3; the -1L
                // arguments are passed as they stand.
                packageSetupController.refreshStates(-1L, -1L);
                break;
            case 17:
                PackagesParentFragment fragment17 = (PackagesParentFragment) target;
                Intrinsics.checkNotNullParameter(fragment17, "this$0");
                FragmentActivity activity7 = fragment17.getActivity();
                // Outside MainActivity there is no drawer to open, so nothing happens.
                MainActivity interactions7 = activity7 instanceof MainActivity ? (MainActivity) activity7 : null;

                if (interactions7 != null) {
                    interactions7.openDrawer();
                }
                break;
            case 18:
                PrivacyPolicyFragment fragment18 = (PrivacyPolicyFragment) target;
                flagId = PrivacyPolicyFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(fragment18, "this$0");
                NavHostFragment.findNavController(fragment18).popBackStack();
                break;
            // target is used without a null check. The dialog is cancelled only when it has one.
            default:
                // The default branch also receives every unlisted id, so a wrong clickId with any
                // other target type fails at this cast.
                TimePickerDialog timePickerDialog1 = (TimePickerDialog) target;
                timePickerDialog1.tryVibrate();
                // getDialog() returns null when the picker is not shown as a dialog. In that case
                // only the vibration attempt takes effect.
                Dialog dialog11 = timePickerDialog1.getDialog();
                if (dialog11 != null) {
                    dialog11.cancel();
                    // The break sits inside the if, but with a null dialog control reaches the end
                    // of the switch anyway, so both paths finish the same way.
                    break;
                }
        }
    }

}
