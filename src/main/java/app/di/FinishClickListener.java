package app.di;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import com.ixvadex.cablevision.features.iptv.IPTVRenewWebPaymentFragment;
import com.ixvadex.cablevision.features.launch.SplashFragment;
import app.di2.Resource;
import preferences.SharedPreferencesFactory;

import java.util.UUID;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    // Selects which of the dialog actions this listener runs
    public final int kind;

    public FinishClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                // Kind 0 clears the session like RootActivityClickListener kind 0, but then calls
                // finishAffinity instead of relaunching, closing this task's activities with the
                // same affinity.
                BaseActivity baseActivity = (BaseActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Clears the stored access token, access key and user
                u2.j_2 rxPreferences = u2.j_2.a(SharedPreferencesFactory.create(baseActivity.getApplication()));
                // Only accessToken, accessKey and user are written below; the other handles are
                // created and dropped.
                Boolean falseValue = Boolean.FALSE;
                rxPreferences.b("user_changed_language", falseValue);
                u2.g_2 accessToken = rxPreferences.c("access_token", "");
                rxPreferences.c("pref_language", "en");
                u2.g_2 accessKey = rxPreferences.c("pref_access_key", "");
                rxPreferences.c("pref_profile_id", "");
                rxPreferences.c("pref_token_id", "");
                u2.g_2 user = rxPreferences.c("pref_user", "");
                rxPreferences.c("pref_iv_key", "");
                Integer ivKeyVersion = Build.VERSION.SDK_INT;
                if (ivKeyVersion == null) {
                    throw new NullPointerException("defaultValue == null");
                }
                new u2.g_2<>(rxPreferences.a, "pref_iv_key_version", ivKeyVersion, u2.b_2.a, rxPreferences.b);
                Long selectedAccountId = -1L;
                if (selectedAccountId == null) {
                    throw new NullPointerException("defaultValue == null");
                }
                new u2.g_2<>(rxPreferences.a, "pref_selected_account_id", selectedAccountId, u2.c_2.a, rxPreferences.b);
                // A new random UUID is generated as the device id default on each click.
                rxPreferences.c("pref_device_id", UUID.randomUUID().toString());
                Boolean trueValue = Boolean.TRUE;
                rxPreferences.b("pref_push_needs_update", trueValue);
                rxPreferences.b("isIPTV", falseValue);
                rxPreferences.b("pref_should_show_manage_auto_renewal_feature", trueValue);
                rxPreferences.c("pref_basket_id", "");
                rxPreferences.b("remind_push_permission_needed", trueValue);
                accessToken.c("");
                accessKey.c("");
                user.c("");
                baseActivity.errorShown = false;
                baseActivity.finishAffinity();
                break;
            case 1:
                // Kind 1 needs an IPTVRenewWebPaymentFragment. getActivity is null when the
                // fragment is detached, and then nothing happens.
                IPTVRenewWebPaymentFragment paymentFragment = (IPTVRenewWebPaymentFragment) target;
                int defaultMode = IPTVRenewWebPaymentFragment.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                Activity activity = paymentFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            case 2:
                // Kind 2 calls the listener with no null check, so a null target throws
                // NullPointerException.
                hf.a_2 listener = (hf.a_2) target;
                int defaultArg = SplashFragment.DEFAULT_ARG;
                listener.k();
                break;
            case 3:
                // Kind 3 mirrors kind 1 for SplashFragment: the host activity is finished only if
                // the fragment is still attached.
                SplashFragment splashFragment = (SplashFragment) target;
                int splashArg = SplashFragment.DEFAULT_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                Activity hostActivity = splashFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                    break;
                }
                break;
            default:
                // Kinds 4 and above land here. Target must be a Resource.Error, or the cast throws
                // ClassCastException.
                Resource resource = (Resource) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "$resource");
                ((Resource.Error) resource).action.k();
                break;
        }
    }
}
