/*
 * Click handler for a phone list dialog that dials the number the user picked. The clicked item's
 * position selects an entry from the stored list, which is formatted and then passed to the shared
 * call helper with the chooser flag and title.
 */
package app.dialog.phone;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.di.BaseFragment;

import com.ixvadex.cablevision.ui.PhoneCallsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PhoneChooserListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final List phones;
    public final boolean useChooser;
    public final String chooserTitle;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment $this$dialList = this.fragment;
        List $phones = this.phones;
        boolean useChooser = this.useChooser;
        String chooserTitle = this.chooserTitle;

        // Throws before any lookup if the fragment, list or title is null.
        Intrinsics.checkNotNullParameter($this$dialList, "$this_dialList");
        Intrinsics.checkNotNullParameter($phones, "$phones");
        Intrinsics.checkNotNullParameter(chooserTitle, "$chooserTitle");

        // The dialog position indexes the list directly, so the dialog items must be in the same
        // order as the phones. An out-of-range position throws from get.
        String phone = (String) $phones.get(which);
        Intrinsics.checkNotNullParameter(phone, "phone");

        PhoneCallsKt.callNumber($this$dialList, PhoneCallsKt.formatPhoneNumber(phone), useChooser, chooserTitle);
    }

    public PhoneChooserListener(BaseFragment $this_dialList, List $phones, boolean useChooser, String chooserTitle) {
        this.fragment = $this_dialList;
        this.phones = $phones;
        this.useChooser = useChooser;
        this.chooserTitle = chooserTitle;
    }
}
