/*
 * When the dialog it is attached to closes, looks up the NavController of the add-existing
 * fragment and passes it to runIfFrom, together with that screen's destination id and
 * RunFromAction.INSTANCE.
 */
package app.iptv.purchase;

import android.content.DialogInterface;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavigationExtensionsKt;

public final class AddExistingCvDismissListener implements DialogInterface.OnDismissListener {
    public final AddExistingCVFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AddExistingCVFragment fragment = this.fragment;
        // findNavController throws IllegalStateException if the fragment is no longer inside a
        // navigation host when the dismiss arrives.
        NavigationExtensionsKt.runIfFrom(NavHostFragment.findNavController(fragment), R.id.addExistingCVFragment, RunFromAction.INSTANCE);
    }

    public AddExistingCvDismissListener(AddExistingCVFragment addExistingCVFragment) {
        this.fragment = addExistingCVFragment;
    }
}
