package app.location

import android.location.Location

/** Reports of a location request. */
interface ErrorReporter {

    /** What a screen hears from its location helper. */
    interface Callback {
        fun onGpsFetchFailed()
        fun onPermissionDenied()
        fun onLocationSettingsDenied()
        fun onConnectionFailed(e: Exception)
        fun onLocationChanged(location: Location)
    }
}
