package app.di;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity;

/**
 * The satellite sheet's "buy an additional receiver" button when a fragment shows the sheet:
 * closes the sheet and opens the additional receivers (intention 3), as
 * {@link InstallPackagesClickListener} kind 0 does for an activity.
 */
public final class BuyAdditionalReceiverClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final BaseFragment fragment;

    public BuyAdditionalReceiverClickListener(BottomSheetDialog dialog, BaseFragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            fragment.startActivity(new Intent(activity, InstallPackagesActivity.class).putExtra("intention", 3));
        }
    }
}
