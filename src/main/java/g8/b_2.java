/*
 * Value encoder that writes a String as a bare JSON string through the context's e.
 */
package g8;

import e8.g_2;

import java.io.IOException;

public final class b_2 implements e8.f {
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        String str = (String) obj;
        ((g_2) context).e(str);
    }
}
