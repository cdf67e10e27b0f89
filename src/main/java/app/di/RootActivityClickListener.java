/*
 * Runs one of two dialog-button actions, chosen by kind. Kind 0 treats target as a BaseActivity:
 * it clears the stored session values, resets the activity's error-shown flag and restarts the app
 * at RootActivity in a fresh task. Every other kind treats target as a Kotlin function and invokes
 * it when it is not null. The which-button argument given to onClick is ignored.
 */
package app.di;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import com.ixvadex.cablevision.features.launch.RootActivity;
import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.UUID;

public final class RootActivityClickListener implements DialogInterface.OnClickListener {
    /**
     * Receiver of the action; a BaseActivity for kind 0, otherwise a function or null; a mismatch
     * throws ClassCastException on click.
     */
    public final Object target;
    // Selects which of the dialog actions this listener runs
    public final int kind;

    /**
     * Takes kind first and target second; nothing is checked until the dialog is clicked.
     */
    public RootActivityClickListener(int i, Object obj) {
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
                // Empty strings match the defaults these keys are read with, so a cleared key
                // reads the same as one never set.
                accessToken.set("");
                accessKey.set("");
                user.set("");
                baseActivity.setErrorShown(false);
                // RootActivity is started only after the session values are cleared, so it starts
                // signed out.
                Intent intent = new Intent(baseActivity, RootActivity.class);
                // new task, clear task and clear top
                intent.addFlags(335577088);
                baseActivity.startActivity(intent);
                break;
            default:
                kotlin.jvm.functions.Function0 listener = (kotlin.jvm.functions.Function0) target;
                int defaultId = BaseFragment.DEFAULT_ID;
                // A null function is allowed here, unlike kind 2 of FinishClickListener, and makes
                // the click a no-op.
                if (listener != null) {
                    listener.invoke();
                    break;
                }
                break;
        }
    }
}
