/*
 * Value encoder that writes a Boolean as a bare JSON true or false through the context's f.
 */
package g8;

import e8.g_2;

import java.io.IOException;

public final class c_2 implements e8.f {
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        Boolean bool = (Boolean) obj;
        ((g_2) context).f(bool);
    }
}
