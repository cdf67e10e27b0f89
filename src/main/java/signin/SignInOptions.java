/*
 * Options type whose equals and hashCode both throw NullPointerException through throw null, so
 * instances cannot be compared or hashed.
 */
package signin;

import com.google.android.gms.common.api.Api;

public final class SignInOptions implements Api.ApiOptions {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
