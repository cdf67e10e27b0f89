/*
 * Closes a screen once its dialog is dismissed, with caseId choosing how. Case 0 pops the edit
 * account fragment off the navigation back stack, and any other value finishes the activity
 * hosting the checkout fragment. The owner is cast to match the case, so the creator must pair
 * each id with that fragment type.
 */
package account;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.di.BaseFragment;
import app.iptv.purchase.IptvCheckoutFragment;

import com.ixvadex.cablevision.features.account.AccountManagementEditFragment;

public final class PopDismissHandler implements DialogInterface.OnDismissListener {
    public final int caseId;
    public final BaseFragment owner;

    public PopDismissHandler(BaseFragment baseFragment, int i10) {
        this.caseId = i10;
        this.owner = baseFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.caseId) {
            case 0: {
                AccountManagementEditFragment fragment = (AccountManagementEditFragment) this.owner;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            default: {
                Fragment fragment = (IptvCheckoutFragment) this.owner;
                Activity activity = fragment.getActivity();
                // A detached fragment has no activity, so the finish is skipped.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
