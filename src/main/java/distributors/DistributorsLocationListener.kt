/*
 * Turns location-helper callbacks into snackbar messages on the distributors screen and forwards
 * each new location to the view model.
 */
package distributors

import android.location.Location
import app.data2.LocationHolder
import app.settings.ValueHolder
import app.location.ErrorReporter
import util.locationRequestDisabled
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.distributors.DistributorsFragment

class DistributorsLocationListener(val fragment: DistributorsFragment) : ErrorReporter.Callback {

    override fun onGpsFetchFailed() {
        fragment.showSnackbar(fragment.getString(R.string.location_helper__failed_gps_fetching))
    }

    override fun onPermissionDenied() {
        fragment.showSnackbar(fragment.getString(R.string.location_helper__permission_denied))
        // Permission and settings refusals set locationRequestDisabled. GPS and connection
        // failures only show a message and leave later requests enabled.
        locationRequestDisabled = true
    }

    override fun onLocationSettingsDenied() {
        fragment.showSnackbar(fragment.getString(R.string.location_helper__location_settings_denied))
        locationRequestDisabled = true
    }

    override fun onConnectionFailed(e: Exception) {
        fragment.showSnackbar(fragment.getString(R.string.location_helper__connection_failed))
    }

    override fun onLocationChanged(location: Location) {
        fragment.run {
            viewModel.run {
                lastLocation = location

                // The location is kept as lastLocation and published wrapped in
                // ValueHolder(LocationHolder), the same shape DistributorDetailsLoadedHandler
                // unwraps.
                areaLiveData.setValue(ValueHolder(LocationHolder(location)))
            }
        }
    }
}
