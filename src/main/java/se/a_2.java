/*
 * Abstract base that keeps a single upstream handle in an atomic reference. e stores the first
 * non-null handle it is given and turns away any later one, and d passes the reference to c_2.e.
 * Subclasses inherit this once-only rule and supply the remaining h_2 methods.
 */
package se;

import app.net.h_2;

import ie.c_2;

import io.reactivex.exceptions.ProtocolViolationException;

import java.util.concurrent.atomic.AtomicReference;

public abstract class a_2<T> implements h_2<T>, ge.b_2 {
    public final AtomicReference<ge.b_2> p = new AtomicReference<>();

    @Override
    public final void d() {
        c_2.e(p);
    }

    @Override
    public final void e(ge.b_2 next) {
        AtomicReference upstream = this.p;
        Class type = getClass();
        // A null handle is refused with an exception before the reference is touched.
        if (next == null) {
            throw new NullPointerException("next is null");
        }
        int set;
        // Repeats only if the compare-and-set fails yet the slot reads null again, meaning it
        // changed between the two reads; otherwise set ends as 1 when stored or 0 when the slot
        // was already taken.
        while (true) {
            if (upstream.compareAndSet(null, next)) {
                set = 1;
                break;
            }
            if (upstream.get() != null) {
                set = 0;
                break;
            }
        }
        // A second subscription is dropped and reported unless this observer was already disposed.
        if (set == 0) {
            next.d();
            if (upstream.get() != c_2.DISPOSED) {
                String name;
                te.a_2.b(new ProtocolViolationException("It is not allowed to subscribe with a(n) "
                        + (name = type.getName()) + " multiple times. Please create a fresh instance of " + name
                        + " and subscribe that to the target source instead."));
            }
        }
    }
}
