/*
 * Forwards a dialog's cancel event to a Kotlin no-argument function; the dialog passed in is
 * ignored.
 */
package app.di;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnCancelListener {
    public final kotlin.jvm.functions.Function0 listener;

    public CancelClickListener(kotlin.jvm.functions.Function0 listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        kotlin.jvm.functions.Function0 listener = this.listener;
        // A null listener is allowed and makes cancelling a no-op.
        if (listener != null) {
            listener.invoke();
        }
    }
}
