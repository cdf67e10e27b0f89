package app.di;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvadex.cablevision.features.iptv.IPTVActivity;

/**
 * The satellite sheet's "buy a linked CV account" button when a fragment shows the sheet: closes
 * the sheet and opens the linked CV purchase (IPTV mode 5), as {@link MultiActionClickListener}
 * kind 0 does for an activity.
 */
public final class BuyLinkedCvAccountClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final BaseFragment fragment;

    public BuyLinkedCvAccountClickListener(BottomSheetDialog dialog, BaseFragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            fragment.startActivity(IPTVActivity.IntentFactory.INSTANCE.create(activity, 5));
        }
    }
}
