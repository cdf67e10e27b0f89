/*
 * Keeps the arrow icon in step with the settings bottom sheet, showing an up arrow when the sheet
 * is collapsed and a down arrow when it is expanded.
 */
package app.feature

import android.view.View
import android.widget.ImageButton

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.settings.SettingsFragment

class BottomSheetCallback(private val fragment: SettingsFragment) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Dragging, settling and other states leave the icon as it is, so the icon changes only once
     * the sheet settles.
     */
    override fun onStateChanged(view: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                (fragment.findCachedViewById(R.id.arrow) as ImageButton).setImageResource(R.drawable.settings_arrow_up_with_bgd)
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                (fragment.findCachedViewById(R.id.arrow) as ImageButton).setImageResource(R.drawable.settings_arrow_down_with_bgd)
            }
        }
    }

    /**
     * Slide progress is ignored; only the final states affect the icon.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
