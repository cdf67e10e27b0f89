/*
 * Sends the account screen to one of two destinations on click. caseId 0 opens the profile screen
 * and any other value opens the card management screen, each through the fragment's navigation
 * controller with an empty argument bundle.
 */
package account;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.account.MyAccountFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int caseId;
    public final MyAccountFragment owner;

    public NavigationClickListener(MyAccountFragment myAccountFragment, int i10) {
        this.caseId = i10;
        this.owner = myAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                // Null options and extras leave the navigation action's own defaults in effect.
                NavHostFragment.findNavController(this.owner).navigate(R.id.action_myAccountFragment_to_myProfileActivity, new Bundle(), null, null);
                return;
            default:
                NavHostFragment.findNavController(this.owner).navigate(R.id.action_myAccountFragment_to_manageMyCardsActivity, new Bundle(), null, null);
                return;
        }
    }
}
