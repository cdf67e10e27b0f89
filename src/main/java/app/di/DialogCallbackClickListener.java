/*
 * Runs an optional callback when a dialog button is pressed; each of the four switch branches
 * invokes the callback if it is non-null. The dialog and button index are ignored.
 */
package app.di;

import android.content.DialogInterface;

import com.ixvadex.cablevision.features.authentication.VerificationFragment;

public final class DialogCallbackClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final kotlin.jvm.functions.Function0 listener;

    /**
     * Parameters come in the order callback then kind, the reverse of the kind-then-target order
     * of the other listeners in this package.
     */
    public DialogCallbackClickListener(kotlin.jvm.functions.Function0 listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        // kind only picks a branch; since every branch invokes the same listener, changing kind
        // has no visible effect.
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 listener = this.listener;
                // With a null callback the click is silently ignored.
                if (listener != null) {
                    listener.invoke();
                    return;
                }
                return;
            case 1:
                kotlin.jvm.functions.Function0 listener2 = this.listener;
                if (listener2 != null) {
                    listener2.invoke();
                    return;
                }
                return;
            case 2:
                kotlin.jvm.functions.Function0 listener3 = this.listener;
                int i = BaseFragment.DEFAULT_ID;
                if (listener3 != null) {
                    listener3.invoke();
                    return;
                }
                return;
            default:
                kotlin.jvm.functions.Function0 listener4 = this.listener;
                int i2 = VerificationFragment.ZERO_VALUE;
                if (listener4 != null) {
                    listener4.invoke();
                    return;
                }
                return;
        }
    }
}
