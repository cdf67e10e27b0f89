/*
 * Handles a click in a bottom sheet by closing it and then, only when the hosting activity is a
 * MainActivity, navigating the nav_host_main graph. Action 0 opens addExistingAccountFragment and
 * any other value opens buyIPTVReceiverFragment.
 */
package app.di;

import android.view.View;

import androidx.navigation.Navigation;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.home.MainActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    // Selects the destination opened after the dialog is dismissed.
    public final int action;
    /**
     * Dismissed on every click, before any navigation is tried, so the sheet closes even when no
     * navigation follows.
     */
    public final BottomSheetDialog dialog;
    public final BaseActivity activity;

    public DialogActionClickListener(BottomSheetDialog dialog, BaseActivity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                // The NavController is found through the activity's nav_host_main view, so the
                // MainActivity layout must contain that host. Any other activity type leaves the
                // click as a plain dismiss.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    Navigation.findNavController(mainActivity, R.id.nav_host_main).navigate(R.id.addExistingAccountFragment, null, null, null);
                    return;
                }
                return;
            // Every action other than 0 lands here; for example, 1 or 7 both open
            // buyIPTVReceiverFragment.
            default:
                dialog.dismiss();
                MainActivity mainActivity2 = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity2 != null) {
                    Navigation.findNavController(mainActivity2, R.id.nav_host_main).navigate(R.id.buyIPTVReceiverFragment, null, null, null);
                    return;
                }
                return;
        }
    }
}
