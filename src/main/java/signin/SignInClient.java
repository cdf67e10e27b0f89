/*
 * Client contract for sign-in: connect and disconnect, resolving an account through an
 * AccountAccessor, and sending a sign-in request with SignInCallbacks.
 */
package signin;

import com.google.android.gms.common.api.Api;

import callback.SignInCallbacks;
import common.AccountAccessor;

public interface SignInClient extends Api.Client {
    void connect();

    void disconnect();

    void resolveAccount(AccountAccessor accountAccessor, boolean flag);

    void sendSignInRequest(SignInCallbacks callbacks);
}
