/*
 * Exposes the app's stored settings as typed Rx preferences over one shared store, each bound to a
 * fixed key and a default. Reading or writing a field goes straight to that store. Most keys are
 * private companion constants, so only this class names them.
 */
package app.settings

import android.os.Build
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences as RxPreferences
import java.util.UUID

class AppPreferences(preferences: RxPreferences) {
    /**
     * This key and the one behind iptvEnabled are written inline rather than as companion
     * constants, so a rename must touch them here.
     */
    val userChangedLanguage = preferences.getBoolean("user_changed_language", false)
    val accessToken: Preference<String> = preferences.getString(PREF_ACCESS_TOKEN, "")
    val preferredLanguage: Preference<String> = preferences.getString(PREF_LANGUAGE, "en")
    val accessKey: Preference<String> = preferences.getString(PREF_ACCESS_KEY, "")
    val profileId: Preference<String> = preferences.getString(PREF_PROFILE_ID, "")
    val tokenId: Preference<String> = preferences.getString(PREF_TOKEN_ID, "")
    val user: Preference<String> = preferences.getString(PREF_USER, "")
    val ivKey: Preference<String> = preferences.getString(PREF_IV_KEY, "")
    /**
     * Falls back to the running device's SDK level until a version has been stored.
     */
    val ivKeyVersion = preferences.getInteger(PREF_IV_KEY_VERSION, Build.VERSION.SDK_INT)
    /**
     * Reads as -1 while no account id has been stored.
     */
    val selectedAccountId = preferences.getLong(PREF_SELECTED_ACCOUNT_ID, -1)
    /**
     * The random UUID is made once per instance and is only the fallback while the key is unset,
     * so instances built before anything is stored can report different ids.
     */
    val deviceId = preferences.getString(PREF_DEVICE_ID, UUID.randomUUID().toString())
    val pushNeedsUpdate = preferences.getBoolean(PREF_PUSH_NEEDS_UPDATE, true)
    val iptvEnabled = preferences.getBoolean("isIPTV", false)
    val showManageAutoRenewalFeature = preferences.getBoolean(
        PREF_SHOULD_SHOW_MANAGE_AUTO_RENEWAL_FEATURE,
        true
    )
    val basketId = preferences.getString(PREF_BASKET_ID, "")
    val remindPushPermissionNeeded = preferences.getBoolean(
        PREF_REMIND_PUSH_PERMISSION_NEEDED,
        true
    )

    private companion object {
        const val PREF_ACCESS_TOKEN = "access_token"
        const val PREF_LANGUAGE = "pref_language"
        const val PREF_ACCESS_KEY = "pref_access_key"
        const val PREF_PROFILE_ID = "pref_profile_id"
        const val PREF_TOKEN_ID = "pref_token_id"
        const val PREF_USER = "pref_user"
        const val PREF_IV_KEY = "pref_iv_key"
        const val PREF_IV_KEY_VERSION = "pref_iv_key_version"
        const val PREF_SELECTED_ACCOUNT_ID = "pref_selected_account_id"
        const val PREF_DEVICE_ID = "pref_device_id"
        const val PREF_PUSH_NEEDS_UPDATE = "pref_push_needs_update"
        const val PREF_SHOULD_SHOW_MANAGE_AUTO_RENEWAL_FEATURE = "pref_should_show_manage_auto_renewal_feature"
        const val PREF_BASKET_ID = "pref_basket_id"
        const val PREF_REMIND_PUSH_PERMISSION_NEEDED = "remind_push_permission_needed"
    }
}
