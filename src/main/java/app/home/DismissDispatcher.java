/*
 * One dismiss listener class serves several dialogs, with the type chosen at construction. Types
 * 0, 1 and 2 pop the navigation back stack of the owning fragment, but only while that fragment is
 * still the current destination. Type 3 and every other value forward the dismiss to a
 * MaterialSpinner.Dropdown's own listener. The target must have the class the type expects,
 * otherwise the cast inside onDismiss throws ClassCastException.
 */
package app.home;

import android.content.DialogInterface;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.home.AddExistingAccountFragment;
import com.ixvadex.cablevision.features.home.ExistingAccountVerificationFragment;
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment;
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner;

import androidx.navigation.fragment.NavHostFragment;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    // Selects which kind of target this listener was created for.
    public final int type;

    /**
     * Type 0 needs an AddExistingAccountFragment, 1 an ExistingAccountVerificationFragment, 2 a
     * BuyNewIPTVAccountFragment, and any other value a MaterialSpinner.Dropdown.
     */
    public final Object target;

    public DismissDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        final var dismissType = type;
        switch (dismissType) {
            case 0: {
                AddExistingAccountFragment addExistingAccountFragment = (AddExistingAccountFragment) target;
                final var navController = NavHostFragment.findNavController(addExistingAccountFragment);
                final var destination = navController.getCurrentDestination();
                // Checking the current destination keeps a late dismiss, one arriving after the
                // user has already left this screen, from popping whatever unrelated screen is now
                // on top.
                if ((destination != null) && (destination.getId() == R.id.addExistingAccountFragment)) {
                    navController.popBackStack();
                }
                return;
            }
            case 1: {
                ExistingAccountVerificationFragment verificationFragment = (ExistingAccountVerificationFragment) target;
                final var navController = NavHostFragment.findNavController(verificationFragment);
                final var destination = navController.getCurrentDestination();
                if ((destination != null) && (destination.getId() == R.id.existingAccountVerificationFragment)) {
                    // popBackStack(id, false) returns false when that id is not on the back stack,
                    // so this tries home, then renew online, then distributors, and stops at the
                    // first one found, leaving it on top.
                    if (!navController.popBackStack(R.id.homeFragment, false)) {
                        if (!navController.popBackStack(R.id.renewOnlineFragment, false)) {
                            navController.popBackStack(R.id.distributorsFragment, false);
                        }
                    }
                }
                return;
            }
            case 2: {
                BuyNewIPTVAccountFragment buyNewIPTVAccountFragment = (BuyNewIPTVAccountFragment) target;
                final var navController = NavHostFragment.findNavController(buyNewIPTVAccountFragment);
                final var destination = navController.getCurrentDestination();
                if ((destination != null) && (destination.getId() == R.id.buyNewIPTVAccountFragment)) {
                    navController.popBackStack();
                }
                return;
            }
            // Types 3 and default run the same code; a null dropdown listener makes the dismiss a
            // no-op.
            case 3: {
                MaterialSpinner.Dropdown popup = (MaterialSpinner.Dropdown) target;
                final var dismissListener = popup.onDismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
            }
            default: {
                MaterialSpinner.Dropdown dropdown = (MaterialSpinner.Dropdown) target;
                final var dismissListener = dropdown.onDismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
            }
        }
    }

}
