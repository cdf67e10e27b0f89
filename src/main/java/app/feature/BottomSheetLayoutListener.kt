/*
 * Configures the settings bottom sheet once, after views are measured. It sets the collapsed
 * height from measured sizes, wires the arrow click handler and the state callback to the same
 * behavior, and then unregisters itself. It has to run after layout because the peek height needs
 * the developer image's real height, which is zero before measuring.
 */
package app.feature

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.settings.SettingsFragment

class BottomSheetLayoutListener(private val fragment: SettingsFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val bottomSheetView = fragment.findCachedViewById(R.id.bottomSheet) as ConstraintLayout
        // The behavior is read from the sheet's CoordinatorLayout params, the same place
        // ArrowClickListener reads it, so both act on one instance.
        val behavior = (bottomSheetView.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>

        // A margin counts as 0 when the view's params are not MarginLayoutParams.
        val headerViewHeight = ((fragment.findCachedViewById(R.id.developedByImage) as ImageView).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        // For example, a top margin of 16 plus an image height of 100 gives 116; a facebook margin
        // of 24 then adds 12, for a peek height of 128.
        val headerViewHeightTotal = headerViewHeight + (fragment.findCachedViewById(R.id.developedByImage) as ImageView).height
        val facebookIconTopMargin = ((fragment.findCachedViewById(R.id.facebook) as ImageButton).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        // Collapsed sheet shows the developer image and half of the gap above the social icons
        behavior.peekHeight = headerViewHeightTotal + (facebookIconTopMargin / 2)

        (fragment.findCachedViewById(R.id.arrow) as ImageButton).setOnClickListener(ArrowClickListener(fragment))

        // Each call adds another callback, so unregistering this listener below keeps the
        // registration to one.
        behavior.addBottomSheetCallback(BottomSheetCallback(fragment))

        (bottomSheetView
                .layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
        // Assigning the params back makes the sheet request a new layout with the updated behavior
        // and peek height.
        bottomSheetView.layoutParams = bottomSheetView
                .layoutParams

        val viewTreeObserver = (fragment.findCachedViewById(R.id.bottomSheet) as ConstraintLayout).viewTreeObserver
        // Without this removal, every later layout pass would attach another click listener and
        // another state callback.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
