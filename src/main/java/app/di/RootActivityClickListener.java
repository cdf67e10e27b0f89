package app.di;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.ixvadex.cablevision.features.launch.RootActivity;
import preferences.SharedPreferencesFactory;

import java.util.UUID;

public final class RootActivityClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    // Selects which of the dialog actions this listener runs
    public final int kind;

    public RootActivityClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                // Kind 0 requires target to be a BaseActivity; any other type throws
                // ClassCastException.
                BaseActivity baseActivity = (BaseActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Clears the stored access token, access key and user
                u2.j_2 rxPreferences = u2.j_2.a(SharedPreferencesFactory.create(baseActivity.getApplication()));
                // Of the preference handles below, only accessToken, accessKey and user are kept
                // and written; the other calls' results are discarded.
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
                // The device id default is a new random UUID on every click.
                rxPreferences.c("pref_device_id", UUID.randomUUID().toString());
                Boolean trueValue = Boolean.TRUE;
                rxPreferences.b("pref_push_needs_update", trueValue);
                rxPreferences.b("isIPTV", falseValue);
                rxPreferences.b("pref_should_show_manage_auto_renewal_feature", trueValue);
                rxPreferences.c("pref_basket_id", "");
                rxPreferences.b("remind_push_permission_needed", trueValue);
                // These writes run before startActivity, so they are issued before RootActivity is
                // launched.
                accessToken.c("");
                accessKey.c("");
                user.c("");
                baseActivity.errorShown = false;
                // The flags add up as 0x10000000 + 0x04000000 + 0x8000 = 335577088.
                Intent intent = new Intent(baseActivity, RootActivity.class);
                // new task, clear task and clear top
                intent.addFlags(335577088);
                baseActivity.startActivity(intent);
                break;
            default:
                // Every kind other than 0 treats target as the listener; a null target is ignored.
                hf.a_2 listener = (hf.a_2) target;
                int defaultId = IptvDateFragment.DEFAULT_ID;
                if (listener != null) {
                    listener.k();
                    break;
                }
                break;
        }
    }
}
