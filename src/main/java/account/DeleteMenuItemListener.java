/*
 * Handles clicks in the account popup menu. Only the delete item is acted on: the held
 * subscription is passed to the adapter's arrow-click callback, and any other item is left
 * unhandled.
 */
package account;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.api.response.SubscriptionInfo;

import com.ixvadex.cablevision.R;

public final class DeleteMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final AccountsAdapter owner;
    public final SubscriptionInfo payload;

    public DeleteMenuItemListener(AccountsAdapter accountsAdapter, SubscriptionInfo managedAccount) {
        this.owner = accountsAdapter;
        this.payload = managedAccount;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        if (menuItem.getItemId() == R.id.deleteAction) {
            this.owner.getOnArrowClick().invoke(this.payload);
            handled = true;
        } else {
            // Returning false lets other handlers process items this listener does not know.
            handled = false;
        }
        return handled;
    }
}
