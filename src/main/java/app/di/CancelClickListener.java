package app.di;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnCancelListener {
    public final hf.a_2 listener;

    public CancelClickListener(hf.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        hf.a_2 listener = this.listener;
        // Cancelling with a null listener is a no-op rather than an error.
        if (listener != null) {
            listener.k();
        }
    }
}
