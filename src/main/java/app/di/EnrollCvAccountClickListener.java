package app.di;

import android.view.View;
import androidx.navigation.Navigation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.home.MainActivity;

/**
 * The streaming sheet's "enroll a CV account" button when a fragment shows the sheet: closes the
 * sheet and, inside MainActivity, opens the CV link form, as {@link AddExistingCvClickListener}
 * kind 1 does for an activity.
 */
public final class EnrollCvAccountClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final BaseFragment fragment;

    public EnrollCvAccountClickListener(BottomSheetDialog dialog, BaseFragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (fragment.getActivity() instanceof MainActivity) {
            Navigation.findNavController(fragment.getActivity(), R.id.nav_host_main).navigate(R.id.addExistingCVFragment);
        }
    }
}
