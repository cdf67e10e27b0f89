package app.session;

import app.data2.User;

/**
 * The signed-in user's session: the access key and token from GetAccessKey, the profile and token
 * ids from sign-in, the user, the selected account and the basket. Callers read the same values
 * under other names too; each pair below says which value it is.
 */
public interface Session {
    String getAccessKey();

    void setAccessKey(String value);

    String getAccessToken();

    void setAccessToken(String value);

    String getProfileId();

    void setProfileId(String value);

    String getTokenId();

    void setTokenId(String value);

    /** The access key. */
    String getAmount();

    void setAmount(String value);

    /** The access key. */
    String getPhone();

    /** The profile id. */
    String getDate();

    void setDate(String value);

    /** The access token. */
    String getStatusText();

    void setStatusText(String value);

    /** The access token. */
    String getStatus();

    /** The access token. */
    String getTime();

    /** The access token. */
    String getSigningKey();

    /** The access key. */
    String getCurrency();

    /** The profile id. */
    String getAuth_code();

    /** The token id. */
    String getSubtitle();

    /** The selected account id, -1 when none. */
    long getTimestamp();

    void setTimestamp(long value);

    /** The selected account id, -1 when none. */
    long getSelectedAccountId();

    long getAccountId();

    /** Whether the selected account is an IPTV account. */
    boolean isPaid();

    void setPaid(boolean value);

    User getUser();

    void setUser(User user);

    boolean isLoggedIn();

    /** A signed-in profile, whose use is reported to analytics and crash reports. */
    boolean isTrackable();

    /** A signed-in profile, which can hold linked accounts. */
    boolean hasAccounts();

    /** The auto-renewal section is still to be introduced to this signed-in user. */
    boolean isCancellable();

    /** The auto-renewal section has been introduced. */
    void resetFields();

    String getDeviceId();

    String getOs();

    /** Drops the access key and token, so a new pair is fetched. */
    void refreshSession();

    String getBasketId();

    void setBasketId(String value);

    void saveBasketId(String value);

    String getLanguage();

    void setLanguage(String value);

    /** Forgets everything of the signed-in user. */
    void clear();

    void deleteAll();
}
