/*
 * Leaves the current screen once a dialog is dismissed, in a way chosen by kind. Kinds 0 and 1 pop
 * the navigation back stack for two IPTV fragments, and kind 2 finishes the auto-renewal
 * fragment's host activity. Any other kind finishes the scooter location activity held in target.
 * Each case casts target to its own type, so target must match the kind.
 */
package app.iptv.purchase;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.renew.basket.AutoRenewalFragment;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment;
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment;
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                AddExistingCVFragment fragment = (AddExistingCVFragment) this.target;
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                // Leave the screen only while it is still the current destination
                if (destination != null && destination.getId() == R.id.addExistingCVFragment) {
                    navController.popBackStack();
                }
                return;
            }
            case 1: {
                BuyLinkedIPTVAccountFragment fragment = (BuyLinkedIPTVAccountFragment) this.target;
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                // Dismiss can fire after the user has navigated on, and without this check
                // popBackStack would remove whatever screen is current instead.
                if (destination != null && destination.getId() == R.id.buyLinkedIPTVAccountFragment) {
                    navController.popBackStack();
                }
                return;
            }
            case 2: {
                // The cast still requires an AutoRenewalFragment even though the variable is typed
                // Fragment.
                Fragment fragment = (AutoRenewalFragment) this.target;
                Activity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, and in that case nothing
                // is finished.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                // There is no null check here, so target must be a non-null
                // SelectScooterLocationActivity for every kind outside 0 to 2.
                Activity activity = (SelectScooterLocationActivity) this.target;
                activity.finish();
                return;
            }
        }
    }
}
