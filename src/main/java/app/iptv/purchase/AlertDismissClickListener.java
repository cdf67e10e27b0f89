/*
 * Closes the AppCompat AlertDialog it was given when the view it is set on is clicked.
 */
package app.iptv.purchase;

import android.view.View;

public final class AlertDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AlertDialog alert;

    /**
     * Takes the dialog first and the kind second, the reverse of the kind-first listeners in this
     * package.
     */
    public AlertDismissClickListener(androidx.appcompat.app.AlertDialog alert, int kind) {
        this.kind = kind;
        this.alert = alert;
    }

    @Override
    public final void onClick(View view) {
        // Both alert variants are simply dismissed
        switch (this.kind) {
            case 0:
                this.alert.dismiss();
                return;
            default:
                this.alert.dismiss();
                return;
        }
    }
}
