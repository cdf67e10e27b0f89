/*
 * Drives one location lookup through up to two round trips that the host must forward: the
 * permission dialog comes back through onRequestPermissionsResult, and the settings screen through
 * onActivityResult. Both then retry requestLocation. The flags paused and pendingRequest are
 * shared between onPause, onResume and requestLocation, so a lookup started in the background runs
 * at the next onResume. Each step reports its outcome only through the callback, which may be
 * null.
 */
package location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.location.ErrorReporter

/**
 * Gets the user's location for [fragment] through the platform location service: asks for the
 * location permission (result code [permissionRequestCode]), opens the location settings when no
 * provider is on ([settingsRequestCode]), then hands the last known location to [callback].
 * With [pauseWhenInBackground], a request made while paused waits for [onResume].
 */
class LocationHelper(private val fragment: Fragment, private val activity: Activity) {

    var pauseWhenInBackground = false
    var settingsRequestCode = 0
    var permissionRequestCode = 0
    var callback: ErrorReporter.Callback? = null

    private var paused = false
    private var pendingRequest = false

    private val locationManager: LocationManager?
        get() = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    /**
     * Either the fine or the coarse permission is enough to skip the dialog.
     */
    fun requestLocationPermissions() {
        if (hasPermission()) {
            requestLocation()
        } else {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                permissionRequestCode
            )
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != permissionRequestCode) return
        // One granted entry is enough. An empty result array, as when the dialog is dismissed,
        // counts as a denial.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) requestLocation()
        else callback?.onPermissionDenied()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != settingsRequestCode) return
        // The settings screen's resultCode is ignored: the providers are checked again directly.
        if (providerEnabled()) requestLocation() else callback?.onLocationSettingsDenied()
    }

    fun onResume() {
        paused = false
        // Several requests made while paused collapse into this single replay.
        if (pendingRequest) requestLocation()
    }

    fun onPause() {
        paused = true
    }

    /**
     * After this, results that still arrive run their checks but report nothing.
     */
    fun destroy() {
        callback = null
    }

    private fun hasPermission() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    private fun providerEnabled(): Boolean {
        // With no location service this returns false, so coming back from settings reports a
        // settings denial.
        val manager = locationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun requestLocation() {
        // When pauseWhenInBackground is false, the paused flag is ignored.
        if (pauseWhenInBackground && paused) {
            pendingRequest = true
            return
        }
        pendingRequest = false
        // The getter asks the activity for the system service on every read.
        val manager = locationManager
        if (manager == null) {
            callback?.onConnectionFailed(IllegalStateException("No location service"))
            return
        }
        if (!providerEnabled()) {
            fragment.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), settingsRequestCode)
            return
        }
        try {
            // The newest fix wins. For example, GPS with time 1000 and network with time 1500
            // gives the network fix. If neither provider has a fix, onGpsFetchFailed is called.
            val location: Location? = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            if (location != null) callback?.onLocationChanged(location) else callback?.onGpsFetchFailed()
        } catch (e: SecurityException) {
            callback?.onConnectionFailed(e)
        }
    }
}
