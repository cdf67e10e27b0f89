/*
 * Writes one object as JSON to a Writer, using the encoder maps, the fallback and the null setting
 * of the builder it holds.
 */
package g8;

import java.io.IOException;
import java.io.Writer;

public final class d_2 implements e8.a_2 {
    public final e_2 a;

    public d_2(e_2 builder) {
        this.a = builder;
    }

    public final void a(Object obj, Writer writer) throws IOException {
        e_2 builder = this.a;
        f context = new f(writer, builder.a, builder.b, builder.c, builder.d);
        context.g(obj);
        context.i();
        // Output is flushed so it reaches the writer, but the writer is left open for the caller.
        context.b.flush();
    }
}
