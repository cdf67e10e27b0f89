/*
 * Handles three kinds of home-screen clicks, chosen by type. Type 0 starts either the IPTV screen
 * or the install-packages screen, depending on whether the fragment reports its banner as paused.
 * Type 1 opens the navigation drawer when the fragment is hosted by MainActivity. Any other type
 * opens AccountManagementActivity with the session's selected account id.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvadex.cablevision.features.account.AccountManagementActivity;
import com.ixvadex.cablevision.features.home.HomeFragment;
import com.ixvadex.cablevision.features.home.MainActivity;
import com.ixvadex.cablevision.features.iptv.IPTVActivity;
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity;

public final class HomeClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int type;

    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int type) {
        this.type = type;
        fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        final var clickType = type;
        switch (clickType) {
            case 0: {
                HomeFragment homeFragment = fragment;
                // Paused banner leads to IPTVActivity, built with the argument 5, otherwise to
                // InstallPackagesActivity. Unlike the other branches, requireContext and
                // requireActivity throw IllegalStateException if the fragment is detached rather
                // than silently skipping the click.
                if (homeFragment.isBannerPaused()) {
                    homeFragment.startActivity(IPTVActivity.IntentFactory.INSTANCE.create(homeFragment.requireContext(), 5));
                } else {
                    homeFragment.startActivity(InstallPackagesActivity.IntentLauncher.installIntent(homeFragment.requireActivity()));
                }
                return;
            }
            case 1: {
                Fragment fragment2 = fragment;
                final var activity = fragment2.getActivity();
                MainActivity mainActivity;
                // The drawer is opened only when the host is MainActivity; any other host makes
                // the click a no-op.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.openDrawer();
                }
                return;
            }
            default: {
                HomeFragment homeFragment2 = fragment;
                // Reading the selected id here means the launched screen gets whichever account is
                // selected at the moment of the click.
                final var selectedAccountId = homeFragment2.getSession().getSelectedAccountId();
                final var activity = homeFragment2.getActivity();
                // A null activity means the fragment is detached, so no screen is started.
                if (activity != null) {
                    Intent intent = new Intent(activity, AccountManagementActivity.class);
                    intent.putExtra("key__selected_account", selectedAccountId);
                    homeFragment2.startActivity(intent);
                }
                return;
            }
        }
    }

}
