/*
 * Static setup for the sign-in Api. A client key and CLIENT_BUILDER are created once when the
 * class loads and are combined into API under the name "SignIn.API".
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignIn {
    public static final SignInApiClientBuilder CLIENT_BUILDER;
    public static final Api<NoOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        new Api.ClientKey<>();
        CLIENT_BUILDER = new SignInApiClientBuilder();
        new SignInClientBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
        API = new Api<>("SignIn.API", CLIENT_BUILDER, clientKey);
    }
}
