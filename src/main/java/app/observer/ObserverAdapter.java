/*
 * Adapts a Function1 to a LiveData Observer. Each emitted value, null included, is passed
 * unchanged to body, which must be non-null or onChanged throws.
 */
package app.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer {

    public ObserverAdapter(final Function1 body) {
        this.body = body;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object p1) {
        final Function1 tmp0 = this.body;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p1);
    }

    public final Function1 body;
}
