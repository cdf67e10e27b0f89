/*
 * Handles a click that replaces an open alert with a bottom sheet of satellite-receiver options.
 * The constructor captures the alert, host fragment, session and a linked-account flag. On click,
 * the alert is dismissed and the sheet is inflated in the fragment's activity. Each button's
 * visibility and listener are set from the captured values, and the sheet is shown last. Each
 * button listener receives the sheet and the fragment.
 */
package app.di;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import app.session.OrderRecord;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.cablevision.R;
import kotlin.jvm.internal.Intrinsics;

public final class SatelliteOptionsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        AlertDialog alert = this.alert;
        BaseFragment fragment = this.fragment;
        OrderRecord session = this.session;
        boolean linkedCvAccount = this.linkedCvAccount;

        int defaultId = BaseFragment.DEFAULT_ID;
        // Each check throws if its captured value is null, before any dialog is touched.
        Intrinsics.checkNotNullParameter(alert, "$alert");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(session, "$session");

        // Dismissing only when showing avoids acting on an alert that is already closed, and keeps
        // it from staying behind the new sheet.
        if (alert.isShowing()) {
            alert.dismiss();
        }
        FragmentActivity activity10 = fragment.getActivity();
        // A fragment with no activity yields null here, so the click then only closes the alert
        // and opens nothing.
        if (activity10 != null) {
            final BottomSheetDialog cvDialog = new BottomSheetDialog(activity10);

            cvDialog.setContentView(R.layout.dialog_cablevision_satellite_options);
            View buyLinkedCvAccountBtn = (MaterialButton) cvDialog.findViewById(R.id.buyLinkedCvAccountButton);
            // Throws if the inflated layout lacks this button; the same check guards the
            // additional-receiver button below.
            Intrinsics.checkNotNullExpressionValue(buyLinkedCvAccountBtn, "buyLinkedCvAccountButton");
            // The linked-account purchase is offered only when linkedCvAccount is false; true
            // hides it.
            buyLinkedCvAccountBtn.setVisibility(!linkedCvAccount ? View.VISIBLE : View.GONE);

            // Buy a new receiver
            ((MaterialButton) cvDialog.findViewById(R.id.buyNewReceiverButton)).setOnClickListener(
                    new ClickHandler(1, cvDialog, fragment));

            // Enroll an existing receiver
            ((MaterialButton) cvDialog.findViewById(R.id.enrollExistingReceiverButton)).setOnClickListener(
                    new ClickDispatcher(0, cvDialog, fragment));

            // Buy an additional receiver
            View buyAdditionalReceiverBtn = (MaterialButton) cvDialog.findViewById(R.id.buyAdditionalReceiverButton);
            Intrinsics.checkNotNullExpressionValue(buyAdditionalReceiverBtn, "buyAdditionalReceiverButton");
            // A session timestamp of -1 hides the additional-receiver button. Any other value,
            // such as 0, shows it.
            boolean isLoggedIn = session.getTimestamp() != -1;
            buyAdditionalReceiverBtn.setVisibility(isLoggedIn == true ? View.VISIBLE : View.GONE);
            ((MaterialButton)cvDialog.findViewById(R.id.buyAdditionalReceiverButton))
                    .setOnClickListener(new BuyAdditionalReceiverClickListener(cvDialog, fragment, 1));

            // Buy an additional receiver linked to the account
            ((MaterialButton) cvDialog.findViewById(R.id.buyLinkedCvAccountButton)).setOnClickListener(
                    new BuyLinkedCvAccountClickListener(cvDialog, fragment, 1));
            // The sheet is shown only after every visibility and listener is set, so no button
            // appears without its handler.
            cvDialog.show();
        }
    }

    /**
     * Set once in the constructor and read on every click. The fragment hosts the sheet and is
     * also passed to each button listener.
     */
    public final AlertDialog alert;
    public final BaseFragment fragment;
    public final OrderRecord session;
    public final boolean linkedCvAccount;

    public SatelliteOptionsClickListener(
            AlertDialog alert,
            BaseFragment fragment,
            OrderRecord session,
            boolean linkedCvAccount
    ) {
        this.alert = alert;
        this.fragment = fragment;
        this.session = session;
        this.linkedCvAccount = linkedCvAccount;
    }
}
