/*
 * Handles two kinds of home-screen clicks, chosen by type. Type 0 opens LiveChatActivity. Any
 * other type opens AccountManagementActivity with the session's selected account id, read at click
 * time. Both branches do nothing while the fragment has no context or activity.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvadex.cablevision.features.account.AccountManagementActivity;
import com.ixvadex.cablevision.features.chat.LiveChatActivity;
import com.ixvadex.cablevision.features.home.HomeFragment;

public final class HomeChatClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int type;

    public final HomeFragment fragment;

    public HomeChatClickListener(HomeFragment homeFragment, int type) {
        this.type = type;
        fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        final var clickType = type;
        switch (clickType) {
            case 0: {
                Fragment fragment2 = fragment;
                Context context = fragment2.getContext();
                // getContext returns null while the fragment is detached; the chat screen is then
                // not started.
                if (context != null) {
                    fragment2.startActivity(new Intent(context, LiveChatActivity.class));
                }
                return;
            }
            default: {
                HomeFragment homeFragment = fragment;
                // Same account-management launch as in HomeAccountClickListener; the extra key
                // string must stay identical in both for the receiving activity to find it.
                final var selectedAccountId = homeFragment.getSession().getSelectedAccountId();
                final var activity = homeFragment.getActivity();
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
