/*
 * One click listener serves two screens: caseId picks the path, and the three Object fields are
 * cast to that path's types. With caseId 0 it dismisses a showing alert and then, only if the
 * activity has no bottom sheet yet, builds one with four option buttons, stores it on the activity
 * and shows it. Any other caseId toggles a package row open or closed. It records the new state in
 * a shared map keyed by adapter position and animates the content and the arrow.
 */
package app.di;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.packages.ui.EnableClickableAreasAction;
import app.packages.ui.PackagesAdapter;
import app.session.OrderRecord;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.cablevision.R;

import java.util.Map;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Holds the AlertDialog when caseId is 0, otherwise the map of expanded states.
     */
    public final Object first;
    /**
     * Holds the BaseActivity when caseId is 0, otherwise the PackageViewHolder whose position keys
     * the map.
     */
    public final Object second;
    /**
     * Holds the OrderRecord when caseId is 0, otherwise the row's item view, where the child views
     * are looked up.
     */
    public final Object third;
    /**
     * 0 selects the alert and bottom-sheet path; every other value falls through to the
     * expand/collapse path.
     */
    public final int caseId;

    public ClickHandler3(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                AlertDialog alert = (AlertDialog) first;
                BaseActivity activity = (BaseActivity) second;
                OrderRecord session = (OrderRecord) third;
                // A null argument throws here, before any dialog or view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alert, "$alert");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "$session");
                if (alert.isShowing()) {
                    // Dismisses only while the alert is showing, so an alert that is already
                    // closed is left alone.
                    alert.dismiss();
                }

                // The sheet is built once and kept on the activity; while bottomSheetDialog stays
                // non-null, later clicks only dismiss the alert.
                if (activity.bottomSheetDialog == null) {
                    BottomSheetDialog dialog = new BottomSheetDialog(activity);
                    dialog.setContentView(R.layout.dialog_cablevision_satellite_options);
                    MaterialButton button = (MaterialButton) dialog.findViewById(R.id.buyNewReceiverButton);
                    button.setOnClickListener(new AddExistingCvClickListener(dialog, activity, 0));
                    button = (MaterialButton) dialog.findViewById(R.id.enrollExistingReceiverButton);
                    button.setOnClickListener(new DialogActionClickListener(dialog, activity, 0));
                    View additionalButton = (MaterialButton) dialog.findViewById(R.id.buyAdditionalReceiverButton);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(additionalButton, "buyAdditionalReceiverButton");
                    int visibility;
                    // Example: a timestamp of -1 gives flag 0 and then GONE (8); any other
                    // timestamp gives flag 1 and then VISIBLE (0).
                    if (session.getTimestamp() != -1L) {
                        visibility = 1;
                    } else {
                        visibility = 0;
                    }

                    if (visibility != 0) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }

                    additionalButton.setVisibility(visibility);
                    // The same button is fetched again to attach its listener after its visibility
                    // has been set.
                    button = (MaterialButton) dialog.findViewById(R.id.buyAdditionalReceiverButton);
                    button.setOnClickListener(new InstallPackagesClickListener(0, dialog, activity));
                    button = (MaterialButton) dialog.findViewById(R.id.buyLinkedCvAccountButton);
                    button.setOnClickListener(new MultiActionClickListener(0, dialog, activity));
                    // Stored before show() so that the null check above stops a second sheet from
                    // being built.
                    activity.bottomSheetDialog = dialog;
                    dialog.show();
                }

                return;
            default:
                // Shared by the adapter's rows; the keys are boxed adapter positions and the
                // values are Booleans.
                Map expandedStates = (Map) first;
                PackagesAdapter.PackageViewHolder holder = (PackagesAdapter.PackageViewHolder) second;
                View itemView = (View) third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandedStates, "$isExpandedStates");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "$this_run");
                // Toggles the entry for the holder's adapter position. A stored true collapses; any other value
                // expands.
                if (kotlin.jvm.internal.Intrinsics.areEqual(expandedStates.get(holder.getAdapterPosition()), true)) {
                    ((ConstraintLayout) itemView.findViewById(R.id.clickableTopArea)).setClickable(false);
                    ((ImageButton) itemView.findViewById(R.id.arrow)).setClickable(false);
                    // Writing false means the next tap on this row takes the expand branch.
                    expandedStates.put(holder.getAdapterPosition(), false);
                    LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.expandedContentLayout);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "expandedContentLayout");
                    // The top area and arrow were made unclickable just above, so taps on them
                    // have no effect until they are made clickable again;
                    // EnableClickableAreasAction gets itemView and is passed to collapse.
                    PackagesAdapter.PackageViewHolder.Companion.collapse(layout, new EnableClickableAreasAction(itemView));
                    View arrow = (ImageButton) itemView.findViewById(R.id.arrow);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arrow, "arrow");
                    // Turns the arrow back to 0 degrees over 300 ms; the expand branch turns it to
                    // -180 over the same time, so the two states mirror each other.
                    arrow.animate().rotation(0.0F).setDuration(300L).start();
                } else {
                    ((ConstraintLayout) itemView.findViewById(R.id.clickableTopArea)).setClickable(false);
                    ((ImageButton) itemView.findViewById(R.id.arrow)).setClickable(false);
                    // Writing true means the next tap on this row takes the collapse branch above.
                    expandedStates.put(holder.getAdapterPosition(), true);
                    LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.expandedContentLayout);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "expandedContentLayout");
                    PackagesAdapter.PackageViewHolder.Companion.expand(layout, new EnableClickableAreasAction(itemView));
                    View arrow = (ImageButton) itemView.findViewById(R.id.arrow);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arrow, "arrow");
                    arrow.animate().rotation(-180.0F).setDuration(300L).start();
                }
        }

    }
}
