/*
 * Runs the action of a Resource.Error when a retry view is clicked, in a strict or a lenient form
 * chosen by kind.
 */
package app.observer;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.di2.Resource;

public final class RetryClickListener implements View.OnClickListener {

    public RetryClickListener(final Resource resource, final int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void onClick(View p1) {
        switch (this.kind) {
            // Kind 0 casts to Resource.Error and invokes its action directly, so another Resource
            // type throws ClassCastException and a null action throws NullPointerException.
            case 0: {
                Resource resource = this.resource;
                Intrinsics.checkNotNullParameter(resource, "$resource");
                ((Resource.Error) resource).action.invoke();
                return;
            }
            // Every other kind does the same cast but skips the call when the action is null.
            default: {
                Resource resource2 = this.resource;
                Intrinsics.checkNotNullParameter(resource2, "$resource");
                Function0 action = ((Resource.Error) resource2).action;
                if (null != action) {
                    action.invoke();
                }
                return;
            }
        }
    }

    public final int kind;
    public final Resource resource;
}
