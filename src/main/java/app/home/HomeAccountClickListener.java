/*
 * Handles two kinds of home-screen clicks, chosen by type. Type 0 opens the new-options dialog
 * with the current session and loading state, but only when the session has accounts. Any other
 * type opens AccountManagementActivity, passing the session's selected account id as an extra.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.ixvadex.cablevision.features.account.AccountManagementActivity;
import com.ixvadex.cablevision.features.home.HomeFragment;

public final class HomeAccountClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int type;

    public final HomeFragment fragment;

    public HomeAccountClickListener(HomeFragment homeFragment, int type) {
        this.type = type;
        fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        final var clickType = type;
        switch (clickType) {
            case 0: {
                HomeFragment homeFragment = fragment;
                // With no accounts the click does nothing.
                if (homeFragment.getSession().hasAccounts()) {
                    homeFragment.showNewOptionsDialog(homeFragment.getSession(), homeFragment.isLoading());
                }
                return;
            }
            default: {
                HomeFragment homeFragment = fragment;
                // The selected id is read at click time, so it reflects the current selection
                // rather than the one at construction.
                final var selectedAccountId = homeFragment.getSession().getSelectedAccountId();
                final var activity = homeFragment.getActivity();
                // getActivity returns null while the fragment is detached; the click is then
                // dropped instead of crashing. The extra is looked up by its key string on the
                // receiving side.
                if (activity != null) {
                    Intent intent = new Intent(activity, AccountManagementActivity.class);
                    intent.putExtra("key__selected_account", selectedAccountId);
                    homeFragment.startActivity(intent);
                }
                return;
            }
        }
    }

}
