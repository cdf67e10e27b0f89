/*
 * Toggles the settings screen's bottom sheet between expanded and collapsed when the arrow button
 * is clicked.
 */
package app.feature

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.settings.SettingsFragment

class ArrowClickListener(private val fragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // The behavior is looked up again on each click from the sheet's CoordinatorLayout params.
        // The casts throw if the sheet is not a ConstraintLayout in a CoordinatorLayout carrying a
        // BottomSheetBehavior.
        val behavior = ((fragment.findCachedViewById(R.id.bottomSheet) as ConstraintLayout).layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
        // Only the two settled states are toggled, so a click while the sheet is dragging,
        // settling or hidden does nothing.
        when (behavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
