/*
 * Runs one of four click behaviours picked by the action code and reads first and second as the
 * objects that behaviour needs. Code 0 closes a bottom sheet and opens InstallPackagesActivity.
 * Codes 1 and 2 pass the clicked account or order to its adapter's callback. Any other code
 * selects a package duration and refreshes the setup controller. The casts run only at click time,
 * so a pair of the wrong types throws ClassCastException on the first click, not at construction.
 */
package app.di;

import android.content.Intent;
import android.view.View;

import app.api.response.AccountPackagesResponse;
import app.api.response.SubscriptionInfo;
import app.data2.OrderItem;
import app.packages.ui.PackageSetupController;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity;
import account.AccountsAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import orders.ui.OrdersAdapter;

public final class InstallPackagesClickListener implements View.OnClickListener {
    // Selects which click action runs and how the two values are read.
    public final int action;
    /**
     * The object acted on: a BottomSheetDialog for code 0, an AccountsAdapter for 1, an
     * OrdersAdapter for 2, and a PackageSetupController for any other code.
     */
    public final Object first;
    /**
     * The value paired with first: the BaseActivity to start from, or the clicked
     * SubscriptionInfo, OrderItem or AccountDuration.
     */
    public final Object second;

    public InstallPackagesClickListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BottomSheetDialog dialog = (BottomSheetDialog) first;
                BaseActivity baseActivity = (BaseActivity) second;
                // The sheet is dismissed before startActivity, so it closes even if starting the
                // activity throws.
                dialog.dismiss();
                Intent intent = new Intent(baseActivity, InstallPackagesActivity.class);
                intent.putExtra("intention", 3);
                baseActivity.startActivity(intent);
                return;
            case 1:
                AccountsAdapter accountsAdapter = (AccountsAdapter) first;
                SubscriptionInfo managedAccount = (SubscriptionInfo) second;
                // The adapter's current onItemClick callback is read at click time, so a callback
                // replaced after binding is still the one invoked.
                Function1<SubscriptionInfo, Unit> function1 = accountsAdapter.getOnItemClick();
                function1.invoke(managedAccount);
                return;
            case 2:
                OrdersAdapter ordersAdapter = (OrdersAdapter) first;
                OrderItem orderItem = (OrderItem) second;
                Function1<OrderItem, Unit> function12 = ordersAdapter.getOnOrderClick();
                function12.invoke(orderItem);
                return;
            default:
                PackageSetupController packageSetupController = (PackageSetupController) first;
                AccountPackagesResponse.AccountDuration accountDuration = (AccountPackagesResponse.AccountDuration) second;
                // The duration id is stored first, and refreshStates then runs with -1L for both
                // arguments.
                packageSetupController.setSelectedDurationId(accountDuration.getDurationId());
                packageSetupController.refreshStates(-1L, -1L);
                return;
        }
    }
}
