/*
 * Client builder whose buildClient casts the options argument to SignInOptions and then throws
 * instead of returning a client. Any other options type fails with ClassCastException, and a
 * SignInOptions argument ends in NullPointerException.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import common.ClientSettings;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        SignInOptions signInOptions = (SignInOptions) obj;
        throw null;
    }
}
