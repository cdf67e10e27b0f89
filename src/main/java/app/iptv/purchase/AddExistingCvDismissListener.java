package app.iptv.purchase;

import android.content.DialogInterface;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment;

import navigation.NavigationExtensions;

public final class AddExistingCvDismissListener implements DialogInterface.OnDismissListener {
    public final AddExistingCVFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AddExistingCVFragment fragment = this.fragment;
        // Any dismissal, whatever closed the dialog, navigates away from the addExistingCVFragment
        // destination with this fixed action.
        NavigationExtensions.navigateFrom(w2.e_2.e(fragment), R.id.addExistingCVFragment, AddExistingCvNavAction.INSTANCE);
    }

    public AddExistingCvDismissListener(AddExistingCVFragment addExistingCVFragment) {
        this.fragment = addExistingCVFragment;
    }
}
