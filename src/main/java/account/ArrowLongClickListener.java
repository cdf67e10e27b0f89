/*
 * Shows a popup menu on a long press of an account row, anchored to that row's arrow button. Menu
 * clicks go to a DeleteMenuItemListener that holds the same adapter and subscription, so the
 * chosen item reaches the adapter's callback for this row.
 */
package account;

import android.view.View;
import android.widget.PopupMenu;

import app.api.response.SubscriptionInfo;

import com.ixvadex.cablevision.R;

public final class ArrowLongClickListener implements View.OnLongClickListener {
    public final AccountsAdapter adapter;
    public final AccountsAdapter.AccountViewHolder holder;
    public final SubscriptionInfo item;

    public ArrowLongClickListener(AccountsAdapter accountsAdapter, AccountsAdapter.AccountViewHolder accountViewHolder, SubscriptionInfo managedAccount) {
        this.adapter = accountsAdapter;
        this.holder = accountViewHolder;
        this.item = managedAccount;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        View arrow = this.holder.getArrowButton();
        PopupMenu menu = new PopupMenu(arrow.getContext(), arrow);
        menu.inflate(R.menu.menu_popup_account);
        menu.setOnMenuItemClickListener(new DeleteMenuItemListener(this.adapter, this.item));
        menu.show();
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
