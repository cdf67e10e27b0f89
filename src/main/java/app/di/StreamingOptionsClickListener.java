/*
 * One listener class serves three unrelated click actions chosen by kind, and its three Object
 * fields are cast to different types in each branch. Kinds 0 and 1 close an AlertDialog and then
 * show a streaming-options bottom sheet. That sheet is built once and cached on the owning
 * BaseActivity (kind 0) or BaseFragment (kind 1), so later clicks reuse it. Any other kind toggles
 * an expandable package row, using a map of expanded states keyed by position. Callers must pass
 * the types their kind expects, or the casts throw ClassCastException.
 */
package app.di;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.packages.ui.EnableClickableAreasAction;
import app.packages.ui.PackagesAdapter;
import app.session.OrderRecord;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.cablevision.R;

import java.util.Map;

public final class StreamingOptionsClickListener implements View.OnClickListener {
  public final int kind;
  /**
   * For kinds 0 and 1 this is an AlertDialog; for other kinds it is the Map of expanded states.
   */
  public final Object alert;
  /**
   * A BaseActivity for kind 0, a BaseFragment for kind 1, and a PackageViewHolder for any other
   * kind.
   */
  public final Object owner;
  /**
   * An OrderRecord for kinds 0 and 1; for other kinds it is the row's item View.
   */
  public final Object session;

  public StreamingOptionsClickListener(Object alert, Object owner, Object session, int kind) {
    this.kind = kind;
    this.alert = alert;
    this.owner = owner;
    this.session = session;
  }

  @Override
  public void onClick(final View view) {
    switch (kind) {
      case 0: {
        final AlertDialog $alert = (AlertDialog) alert;
        final BaseActivity this$0 = (BaseActivity) owner;
        final OrderRecord $session = (OrderRecord) session;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($alert, "$alert");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($session, "$session");
        // The alert is closed before the sheet opens, and the isShowing check makes this a no-op
        // if it has already closed.
        if ($alert.isShowing()) $alert.dismiss();
        // The sheet is built only while secondBottomSheetDialog is null and is then stored on the
        // activity. A repeat click therefore shows the same instance and its listeners instead of
        // inflating the layout again.
        if (this$0.secondBottomSheetDialog == null) {
          final BottomSheetDialog $this$apply = new BottomSheetDialog(this$0);
          $this$apply.setContentView(R.layout.dialog_cv_streaming_options);
          MaterialButton buyCvAccount = (MaterialButton) $this$apply.findViewById(R.id.buy_cv_account);
          buyCvAccount.setOnClickListener(new ClickHandler(0, $this$apply, this$0));
          MaterialButton enrollCvAccount = (MaterialButton) $this$apply.findViewById(R.id.enroll_cv_account);
          // The enrol button uses AddExistingCvClickListener with kind 1, which dismisses this
          // sheet and navigates only when the activity is a MainActivity.
          enrollCvAccount.setOnClickListener(new AddExistingCvClickListener($this$apply, this$0, 1));
          MaterialButton buyCvReceiver = (MaterialButton) $this$apply.findViewById(R.id.buy_cv_receiver);
          buyCvReceiver.setOnClickListener(new DialogActionClickListener($this$apply, this$0, 1));
          this$0.secondBottomSheetDialog = $this$apply;
        }
        Dialog bottomSheetDialog = this$0.secondBottomSheetDialog;
        if (bottomSheetDialog != null) bottomSheetDialog.show();
      } break;

      case 1: {
        final AlertDialog $alert = (AlertDialog) alert;
        final BaseFragment this$0 = (BaseFragment) owner;
        final OrderRecord $session = (OrderRecord) session;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($alert, "$alert");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($session, "$session");
        if ($alert.isShowing()) $alert.dismiss();
        // A detached fragment returns null here, so the click only closes the alert and shows no
        // sheet.
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
          // The sheet is cached in the fragment's own bottomSheetDialog field, separate from the
          // activity's field, and uses the activity as its context.
          if (this$0.bottomSheetDialog == null) {
            final BottomSheetDialog $this$run = new BottomSheetDialog(activity);
            $this$run.setContentView(R.layout.dialog_cv_streaming_options);
            MaterialButton buyCvAccount = (MaterialButton) $this$run.findViewById(R.id.buy_cv_account);
            buyCvAccount.setOnClickListener(new BuyCvAccountClickListener($this$run, this$0, 0));
            MaterialButton enrollCvAccount = (MaterialButton) $this$run.findViewById(R.id.enroll_cv_account);
            enrollCvAccount.setOnClickListener(new EnrollCvAccountClickListener($this$run, this$0, 0));
            MaterialButton buyCvReceiver = (MaterialButton) $this$run.findViewById(R.id.buy_cv_receiver);
            buyCvReceiver.setOnClickListener(new MultiActionClickListener(1, $this$run, this$0));
            this$0.bottomSheetDialog = $this$run;
          }
          Dialog bottomSheetDialog = this$0.bottomSheetDialog;
          if (bottomSheetDialog != null) bottomSheetDialog.show();
        }
      } break;

      // Every kind other than 0 and 1 lands here.
      default: {
        final Map $isExpandedStates = (Map) alert;
        final PackagesAdapter.PackageViewHolder this$0 = (PackagesAdapter.PackageViewHolder) owner;
        final View $this$run = (View) session;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($isExpandedStates, "$isExpandedStates");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$run, "$this_run");
        // The stored state for the adapter position picks the branch, and the map then gets the opposite value.
        if (kotlin.jvm.internal.Intrinsics.areEqual($isExpandedStates.get(this$0.getAdapterPosition()), true)) {
          // The top area and the arrow stop taking clicks before the animation starts, so a second
          // toggle cannot begin from them while the row is animating.
          ConstraintLayout clickableTopArea = (ConstraintLayout) $this$run.findViewById(R.id.clickableTopArea);
          clickableTopArea.setClickable(false);
          ImageButton arrow = (ImageButton) $this$run.findViewById(R.id.arrow);
          arrow.setClickable(false);
          // The map is updated before the animation, keyed by the current adapter position. A
          // missing entry counts as collapsed, because areEqual(null, true) is false, so the first
          // tap on a row expands it.
          $isExpandedStates.put(this$0.getAdapterPosition(), false);
          LinearLayout expandedContentLayout = (LinearLayout) $this$run.findViewById(R.id.expandedContentLayout);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(expandedContentLayout, "expandedContentLayout");
          PackagesAdapter.PackageViewHolder.Companion.collapse(expandedContentLayout, new EnableClickableAreasAction($this$run));
          ImageButton arrowImageButton = (ImageButton) $this$run.findViewById(R.id.arrow);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arrowImageButton, "arrow");
          // Collapsing turns the arrow back to 0 degrees over 300 ms; expanding turns it to -180
          // degrees.
          arrowImageButton.animate().rotation(0f).setDuration(300L).start();
        } else {
          ConstraintLayout clickableTopArea = (ConstraintLayout) $this$run.findViewById(R.id.clickableTopArea);
          clickableTopArea.setClickable(false);
          ImageButton arrow = (ImageButton) $this$run.findViewById(R.id.arrow);
          arrow.setClickable(false);
          $isExpandedStates.put(this$0.getAdapterPosition(), true);
          LinearLayout expandedContentLayout = (LinearLayout) $this$run.findViewById(R.id.expandedContentLayout);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(expandedContentLayout, "expandedContentLayout");
          PackagesAdapter.PackageViewHolder.Companion.expand(expandedContentLayout, new EnableClickableAreasAction($this$run));
          ImageButton arrowImageButton = (ImageButton) $this$run.findViewById(R.id.arrow);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arrowImageButton, "arrow");
          arrowImageButton.animate().rotation(-180f).setDuration(300L).start();
        }
      } break;
    }
  }
}
