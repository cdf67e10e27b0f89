package t2;

import android.content.Context;

import s2.k_2;

/**
 * Stand-in for an outside library's factory under the one-letter name that MapsFragment calls
 * (which library is not told by the code): gives the fragment's {@link k_2}, whose members nothing calls.
 */
public final class j_2 {
    public static k_2 a(Context context) {
        return new k_2(context);
    }
}
