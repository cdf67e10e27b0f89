/*
 * Stores the selected TV count on the view model, opens ScheduleDateFragment on top of the current
 * screen and hides the toolbar image.
 */
package app.packages.ui

import android.view.View
import android.widget.ImageView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity

internal class ScheduleDateNavigator(private val fragment: InstallPackagesFragment) : () -> Unit {
    override fun invoke() {
        fragment.run {
            viewModelLazy.value.run {
                pendingRequests = offerHolders.selectedTvCount
            }
            (activity as? InstallPackagesActivity)?.apply {
                // Added over the current fragment and pushed on the back stack, so Back returns to
                // the fragment beneath.
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container,
                        ScheduleDateFragment(),
                        "ScheduleDate"
                    )
                    .addToBackStack(null)
                    .commit()
                findViewById<ImageView>(R.id.toolbarImage)
                    .let {
                        it.visibility = View.GONE
                    }
                // Clears the activity's toolbar lock after the hand-off.
                toolbarLocked = false
            }
        }
    }
}
