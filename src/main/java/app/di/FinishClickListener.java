/*
 * Runs one of five dialog-button actions, chosen by kind and applied to target, whose expected
 * type depends on kind. Kind 0 signs out a BaseActivity and closes its task, kinds 1 and 3 finish
 * the activity hosting a payment or splash fragment, kind 2 invokes a Kotlin function, and any
 * other kind runs the action held by a Resource.Error. The which-button argument given to onClick
 * is ignored, so every button wired to one instance acts the same.
 */
package app.di;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.preference.PreferenceManager;

import com.ixvadex.cablevision.features.iptv.IPTVRenewWebPaymentFragment;
import com.ixvadex.cablevision.features.launch.SplashFragment;
import app.di2.Resource;
import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.UUID;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    /**
     * Receiver of the action; its type must match kind, or the cast in onClick throws
     * ClassCastException at click time.
     */
    public final Object target;
    // Selects which of the dialog actions this listener runs
    public final int kind;

    /**
     * Takes kind first and target second; nothing is checked until the dialog is clicked.
     */
    public FinishClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) target;
                // Throws if target is null, before any preference is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Clears the stored access token, access key and user
                RxSharedPreferences rxPreferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(baseActivity.getApplication()));
                Boolean falseValue = Boolean.FALSE;
                rxPreferences.getBoolean("user_changed_language", falseValue);
                Preference<String> accessToken = rxPreferences.getString("access_token", "");
                rxPreferences.getString("pref_language", "en");
                Preference<String> accessKey = rxPreferences.getString("pref_access_key", "");
                rxPreferences.getString("pref_profile_id", "");
                rxPreferences.getString("pref_token_id", "");
                Preference<String> user = rxPreferences.getString("pref_user", "");
                rxPreferences.getString("pref_iv_key", "");
                // The default for pref_iv_key_version is the device's API level.
                Integer ivKeyVersion = Build.VERSION.SDK_INT;
                if (ivKeyVersion == null) {
                    throw new NullPointerException("defaultValue == null");
                }
                rxPreferences.getInteger("pref_iv_key_version", ivKeyVersion);
                // The default for pref_selected_account_id is -1.
                Long selectedAccountId = -1L;
                if (selectedAccountId == null) {
                    throw new NullPointerException("defaultValue == null");
                }
                rxPreferences.getLong("pref_selected_account_id", selectedAccountId);
                // A new random UUID string is generated on every click as the default for
                // pref_device_id.
                rxPreferences.getString("pref_device_id", UUID.randomUUID().toString());
                Boolean trueValue = Boolean.TRUE;
                rxPreferences.getBoolean("pref_push_needs_update", trueValue);
                rxPreferences.getBoolean("isIPTV", falseValue);
                rxPreferences.getBoolean("pref_should_show_manage_auto_renewal_feature", trueValue);
                rxPreferences.getString("pref_basket_id", "");
                rxPreferences.getBoolean("remind_push_permission_needed", trueValue);
                // The empty string written here matches the default these keys are read with, so
                // later reads cannot tell a cleared key from one never set.
                accessToken.set("");
                accessKey.set("");
                user.set("");
                baseActivity.setErrorShown(false);
                // Closes this activity and every activity below it in the current task that shares
                // its affinity, after the session values are cleared.
                baseActivity.finishAffinity();
                break;
            case 1:
                IPTVRenewWebPaymentFragment paymentFragment = (IPTVRenewWebPaymentFragment) target;
                int defaultMode = IPTVRenewWebPaymentFragment.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                Activity activity = paymentFragment.getActivity();
                // If the fragment is no longer attached, getActivity returns null and the click
                // does nothing.
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            case 2:
                kotlin.jvm.functions.Function0 listener = (kotlin.jvm.functions.Function0) target;
                int defaultArg = SplashFragment.DEFAULT_ARG;
                // Target is invoked without a null check, so a null function throws
                // NullPointerException.
                listener.invoke();
                break;
            case 3:
                SplashFragment splashFragment = (SplashFragment) target;
                int splashArg = SplashFragment.DEFAULT_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                Activity hostActivity = splashFragment.getActivity();
                // A detached splash fragment has no activity, so the click then does nothing.
                if (hostActivity != null) {
                    hostActivity.finish();
                    break;
                }
                break;
            default:
                // Reached for every kind outside 0 to 3, for example 4; the Resource must be a
                // Resource.Error or the cast below throws ClassCastException.
                Resource resource = (Resource) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "$resource");
                ((Resource.Error) resource).action.invoke();
                break;
        }
    }
}
