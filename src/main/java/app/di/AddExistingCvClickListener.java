/*
 * Click handler for buttons on a bottom sheet: it always dismisses the sheet first and then
 * navigates according to kind. Kind 0 starts InstallPackagesActivity with the extra "intention"
 * set to 0. Any other kind moves the main navigation host to the add-existing-CV destination.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.home.MainActivity;
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity;

public final class AddExistingCvClickListener implements View.OnClickListener {
  public final int kind;
  public final BottomSheetDialog dialog;
  public final BaseActivity owner;

  public AddExistingCvClickListener(BottomSheetDialog dialog, BaseActivity owner, int kind) {
    this.kind = kind;
    this.dialog = dialog;
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    switch (kind) {
      // Uses the activity as the Context for the explicit Intent as well as to start it.
      case 0: {
        final BottomSheetDialog $this$apply = dialog;
        final Context this$0 = owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        $this$apply.dismiss();
        Intent intent = new Intent(this$0, InstallPackagesActivity.class);
        intent.putExtra("intention", 0);
        this$0.startActivity(intent);
      } break;

      // Every kind except 0 comes here, including the kind 1 that StreamingOptionsClickListener
      // passes for the enrol button.
      default: {
        final BottomSheetDialog $this$apply = dialog;
        final BaseActivity this$0 = owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        $this$apply.dismiss();
        // Navigation runs only when the owner is a MainActivity, because nav_host_main is looked
        // up on it; any other BaseActivity just has its sheet dismissed.
        MainActivity mainActivity = this$0 instanceof MainActivity ? (MainActivity) this$0 : null;
        if (mainActivity != null) androidx.navigation.Navigation.findNavController(mainActivity, R.id.nav_host_main).navigate(R.id.addExistingCVFragment, null, null, null);
      } break;
    }
  }
}
