/*
 * Handles clicks on the account screen through the fragment's NavController. Selector 0 opens
 * order tracking through a navigation graph action, and any other selector navigates up.
 */
package account;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.account.MyAccountFragment;

/**
 * Click handler for the account screen; {@code action} 0 opens order tracking, any other value navigates up.
 */
public final class MyAccountNavListener implements View.OnClickListener {

    /**
     * Fixed for each instance. Only 0 is a distinct case, so 1, -1 or any other value all behave
     * as a Back button.
     */
    public final int action;
    public final MyAccountFragment fragment;

    public MyAccountNavListener(MyAccountFragment myAccountFragment, int i) {
        this.action = i;
        this.fragment = myAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MyAccountFragment myAccountFragment = this.fragment;
                // The Bundle is empty and the options and extras are null, so the tracking screen
                // receives no arguments.
                NavHostFragment.findNavController(myAccountFragment).navigate(R.id.action_myAccountFragment_to_trackYourOrderActivity, new Bundle(), null, null);
                return;
            default:
                MyAccountFragment myAccountFragment2 = this.fragment;
                NavHostFragment.findNavController(myAccountFragment2).navigateUp();
                return;
        }
    }
}
