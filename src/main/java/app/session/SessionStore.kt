/*
 * Backs each session value with an AppPreferences entry, so every getter reads the stored value
 * and every setter writes it at once. Several names share one entry: for example getAmount,
 * getPhone and getCurrency all return the access key. The user is stored as a gson JSON string.
 * Whether the user is signed in is worked out from the profile id and the token id. The id, name,
 * enabled and lastModified values live only in this object and are never written to the
 * preferences.
 */
package app.session

import android.os.Build
import app.data2.User
import app.settings.AppPreferences
import com.google.gson.Gson

/**
 * The one session: every value lives in the app's preferences, the user as JSON through gson.
 */
class SessionStore(private val prefs: AppPreferences, private val gson: Gson) : OrderRecord {
    /**
     * These are held in memory only, so a new SessionStore starts with an empty id, a null name,
     * enabled true and lastModified 0, whatever was set before.
     */
    private var id = ""
    private var name: String? = null
    private var enabled = true
    private var lastModified = 0L

    override fun getAccessKey(): String = prefs.accessKey.get()
    /**
     * A null value is stored as an empty string, as in each String setter here except setLanguage.
     */
    override fun setAccessKey(value: String?) = prefs.accessKey.set(value.orEmpty())
    override fun getAccessToken(): String = prefs.accessToken.get()
    override fun setAccessToken(value: String?) = prefs.accessToken.set(value.orEmpty())
    override fun getProfileId(): String = prefs.profileId.get()
    override fun setProfileId(value: String?) = prefs.profileId.set(value.orEmpty())
    override fun getTokenId(): String = prefs.tokenId.get()
    override fun setTokenId(value: String?) = prefs.tokenId.set(value.orEmpty())

    override fun getAmount() = getAccessKey()
    override fun setAmount(value: String?) = setAccessKey(value)
    override fun getPhone() = getAccessKey()
    override fun getDate() = getProfileId()
    override fun setDate(value: String?) = setProfileId(value)
    override fun getStatusText() = getAccessToken()
    override fun setStatusText(value: String?) = setAccessToken(value)
    override fun getStatus() = getAccessToken()
    override fun setStatus(value: String?) = setAccessToken(value)
    override fun getTime() = getAccessToken()
    override fun getSigningKey() = getAccessToken()
    override fun getCurrency() = getAccessKey()
    override fun getAuth_code() = getProfileId()
    override fun getSubtitle() = getTokenId()

    override fun getTimestamp(): Long = prefs.selectedAccountId.get()
    override fun setTimestamp(value: Long) = prefs.selectedAccountId.set(value)
    override fun getSelectedAccountId() = getTimestamp()
    override fun getAccountId() = getTimestamp()
    /**
     * An account counts as selected for any stored id other than -1, so an id of 0 counts as
     * selected.
     */
    override fun isSelected() = getTimestamp() != -1L
    override fun isPaid(): Boolean = prefs.iptvEnabled.get()
    override fun setPaid(value: Boolean) = prefs.iptvEnabled.set(value)

    /**
     * An empty stored string yields null without parsing; otherwise gson builds a new User from
     * the JSON that setUser wrote.
     */
    override fun getUser(): User? = prefs.user.get().takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, User::class.java) }
    override fun setUser(user: User) = prefs.user.set(gson.toJson(user))
    /**
     * Both ids must be non-empty. refreshSession leaves both of them, so the user is still signed
     * in after it.
     */
    override fun isLoggedIn() = getProfileId().isNotEmpty() && getTokenId().isNotEmpty()
    override fun isTrackable() = isLoggedIn()
    override fun hasAccounts() = isLoggedIn()
    /**
     * resetFields sets the flag to false, so from then on this returns false until the preference
     * is set to true again.
     */
    override fun isCancellable() = isLoggedIn() && prefs.showManageAutoRenewalFeature.get()
    override fun resetFields() = prefs.showManageAutoRenewalFeature.set(false)

    /** The first id read is stored, so the device keeps it. */
    override fun getDeviceId(): String {
        if (!prefs.deviceId.isSet) prefs.deviceId.set(prefs.deviceId.get())
        return prefs.deviceId.get()
    }

    override fun getOs(): String = Build.VERSION.RELEASE ?: ""
    override fun refreshSession() {
        prefs.accessKey.delete()
        prefs.accessToken.delete()
    }

    override fun getBasketId(): String = prefs.basketId.get()
    override fun setBasketId(value: String?) = prefs.basketId.set(value.orEmpty())
    override fun saveBasketId(value: String?) = setBasketId(value)
    override fun getLanguage(): String = prefs.preferredLanguage.get()
    /**
     * A null language is stored as "en" rather than as an empty string.
     */
    override fun setLanguage(value: String?) = prefs.preferredLanguage.set(value ?: "en")

    override fun clear() {
        listOf(prefs.accessKey, prefs.accessToken, prefs.profileId, prefs.tokenId, prefs.user, prefs.basketId)
            .forEach { it.delete() }
        // The account selection and the IPTV flag are removed as well; deviceId, preferredLanguage
        // and showManageAutoRenewalFeature are not touched.
        prefs.selectedAccountId.delete()
        prefs.iptvEnabled.delete()
    }

    override fun deleteAll() = clear()
    override fun reset() = clear()

    /** The stored user is dropped, so the next read fetches it again. */
    override fun invalidate() = prefs.user.delete()

    override fun getId() = id
    override fun setId(value: String?) {
        // A null id is kept as an empty string, while setName keeps a null as given.
        id = value.orEmpty()
    }

    override fun getName() = name
    override fun setName(value: String?) {
        name = value
    }

    /** The IPTV screens read the basket id as the note. */
    override fun getNote() = getBasketId()
    /**
     * Writes the same basketId preference as setBasketId and saveBasketId.
     */
    override fun setNote(value: String?) = setBasketId(value)

    override fun isEnabled() = enabled
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun getLastModified() = lastModified
    override fun setLastModified(value: Long) {
        lastModified = value
    }

    // The preferences write at once, so there is nothing to save, reload or commit.
    override fun save() {}
    override fun reload() {}
    override fun commit() {}
}
