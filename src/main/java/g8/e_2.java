/*
 * Holds the JSON encoding settings that d_2 reads: object encoders in a, value encoders in b,
 * fallback c and skip-nulls flag d. String, Boolean and Date start out as value encoders.
 */
package g8;

import e8.g_2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class e_2 implements f8.b_2 {
    public static final g8.a_2 e = new g8.a_2(0);
    public static final b_2 f = new b_2();
    public static final c_2 g = new c_2();
    public static final a_2 h = new a_2();
    public final HashMap a = new HashMap<>();
    public final HashMap b = new HashMap<>();
    public g8.a_2 c = e_2.e;
    public boolean d = false;

    public static final class a_2 implements e8.f {
        public static final SimpleDateFormat a = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // Without UTC the literal Z would label local time; with it, epoch 0 is written as
            // 1970-01-01T00:00:00.000Z.
            a.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object obj, Object context) throws IOException {
            Date date = (Date) obj;
            ((g_2) context).e(a.format(date));
        }
    }

    public e_2() {
        // Strings, booleans and dates are written as plain values
        b.put(String.class, f);
        // Removing each type from a keeps it in only one map; f checks a first, so a stale entry
        // there would win.
        a.remove(String.class);
        b.put(Boolean.class, g);
        a.remove(Boolean.class);
        b.put(Date.class, h);
        a.remove(Date.class);
    }

    @Override
    public final f8.b_2 a(Class type, e8.d_2 encoder) {
        this.a.put(type, encoder);
        // A later registration replaces the earlier encoder for that exact class and drops any
        // value encoder for it.
        this.b.remove(type);
        return this;
    }
}
