package app.di;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvadex.cablevision.features.iptv.IPTVActivity;

/**
 * The streaming sheet's "buy a CV account" button when a fragment shows the sheet: closes the
 * sheet and opens the IPTV purchase (mode 1), as {@link ClickHandler} kind 0 does for an activity.
 */
public final class BuyCvAccountClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final BaseFragment fragment;

    public BuyCvAccountClickListener(BottomSheetDialog dialog, BaseFragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            fragment.startActivity(IPTVActivity.IntentFactory.INSTANCE.create(activity, 1));
        }
    }
}
