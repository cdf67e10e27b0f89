package app.push

import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.launch.SplashFragment

/**
 * Shows the version check's outcome at start: -100, an update is required (the app closes);
 * -101, an update is available (the start goes on to the profile check).
 */
class UiModelObserver(private val fragment: SplashFragment) : Observer<Int> {

    override fun onChanged(code: Int?) {
        val activity = fragment.activity ?: return
        when (code) {
            -100 -> MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.app_update_required)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
                .show()
            -101 -> MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.app_update_available)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> fragment.viewModel.validateProfile() }
                .show()
        }
    }
}
