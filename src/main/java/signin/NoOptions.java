/*
 * Option-less singleton used as Api options. equals accepts any NoOptions and compares only fixed
 * null pairs, so the result never depends on instance state. hashCode hashes a constant array, so
 * every instance gets the same hash.
 */
package signin;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;

import common.ObjectUtils;

public final class NoOptions implements Api.ApiOptions {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        return ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
