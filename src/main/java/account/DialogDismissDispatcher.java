/*
 * Routes dialog dismissals through one listener, with caseId choosing the action for the owner
 * object. The profile screen restarts at the root activity, the payment method screen finishes its
 * activity, and a spinner dropdown forwards the dismissal to its own listener. Any caseId other
 * than 0 or 1 takes the spinner branch, so owner must then be a MaterialSpinner.Dropdown.
 */
package account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.renew.basket.SelectPaymentMethodFragment;
import app.spinner.SpinnerPopup;

import com.ixvadex.cablevision.features.launch.RootActivity;
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner;

public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    public final int caseId;
    public final Object owner;

    public DialogDismissDispatcher(int i10, Object obj) {
        this.caseId = i10;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.caseId) {
            case 0: {
                Fragment fragment = (MyProfileFragment) this.owner;
                Intent intent = new Intent(fragment.getActivity(), RootActivity.class);
                // restart the app in a fresh task, clearing the current one
                intent.setFlags(335577088);
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                Fragment fragment = (SelectPaymentMethodFragment) this.owner;
                Activity activity = fragment.getActivity();
                // The fragment may already be detached, in which case getActivity returns null and
                // nothing is finished.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                MaterialSpinner.Dropdown dialog = (MaterialSpinner.Dropdown) this.owner;
                SpinnerPopup.DismissListener dismissListener = dialog.onDismissListener;
                // The dropdown's listener is optional; when none is set, the dismissal has no
                // further effect.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                return;
            }
        }
    }
}
