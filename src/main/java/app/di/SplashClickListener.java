/*
 * Invokes a Kotlin function when a dialog button is clicked, with two variants chosen by kind; the
 * which-button argument is ignored.
 */
package app.di;

import android.content.DialogInterface;

import com.ixvadex.cablevision.features.launch.SplashFragment;

public final class SplashClickListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function0 listener;
    // Selects which of the dialog actions this listener runs
    public final int kind;

    /**
     * Takes the function first and kind second, the reverse of the other click listeners here.
     */
    public SplashClickListener(kotlin.jvm.functions.Function0 listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 listener = this.listener;
                // Kind 0 allows a null listener and then does nothing.
                if (listener != null) {
                    listener.invoke();
                }
                break;
            default:
                kotlin.jvm.functions.Function0 listener2 = this.listener;
                int defaultArg = SplashFragment.DEFAULT_ARG;
                // Any kind other than 0 invokes without a null check, so a null listener throws
                // NullPointerException.
                listener2.invoke();
                break;
        }
    }
}
