/*
 * Reacts to a dialog being cancelled in one of two ways chosen by kind: kind 0 runs an optional
 * callback held in target, and any other kind treats target as a MainActivity and calls its
 * tagUserForPush.
 */
package app.di;

import android.content.DialogInterface;

import com.ixvadex.cablevision.features.home.MainActivity;

public final class DialogCallbackCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DialogCallbackCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface di) {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 listener = (kotlin.jvm.functions.Function0) target;
                // A null callback is allowed and makes cancelling a no-op.
                if (listener != null) {
                    listener.invoke();
                    return;
                }
                return;
            default:
                MainActivity this$0 = (MainActivity) target;
                int i = MainActivity.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.tagUserForPush();
                return;
        }
    }
}
