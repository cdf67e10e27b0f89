/*
 * Makes the channels bottom sheet open full-screen. When the dialog is shown, the sheet
 * container's height is set to the display height in pixels and its behavior is switched to
 * expanded. A ChannelsSheetCallback is then attached to that behavior.
 */
package app.packages.ui

import android.app.Activity
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.widget.FrameLayout
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvadex.cablevision.R

class BottomSheetShowListener(
    private val owner: PackageChannelsFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // The cast throws unless the dialog is a BottomSheetDialog, which holds because
        // PackageChannelsFragment extends BottomSheetDialogFragment.
        val bottomSheetDialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet: FrameLayout =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        val dm = DisplayMetrics()
        (owner.context as? Activity)?.windowManager?.defaultDisplay?.getMetrics(dm)
        layoutParams.height = dm.heightPixels
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        behavior.addBottomSheetCallback(ChannelsSheetCallback(owner,behavior))

    }

}
