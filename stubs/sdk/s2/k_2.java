package s2;

import android.content.Context;

/**
 * Stand-in for an outside library's type under the one-letter name that MapsFragment keeps in its
 * mapViewModel field; nothing calls a member of it.
 */
public final class k_2 {
    private final Context context;

    public k_2(Context context) {
        this.context = context;
    }
}
