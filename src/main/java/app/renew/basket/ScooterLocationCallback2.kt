/*
 * Handles location updates by centring the activity's map on the first location received. Updates
 * are then turned off, so this acts once.
 */
package app.renew.basket

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity

/** Moves the map to the first received location, then stops the updates. */
class ScooterLocationCallback2(
    val locationClient: FusedLocationProviderClient,
    val activity: SelectScooterLocationActivity
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
            // An empty locations list leaves the camera where it is. If locationProvider is null,
            // nothing moves.
            result.locations.run { firstOrNull() ?: lastOrNull() }?.run {
                val target = LatLng(latitude, longitude)
                activity.locationProvider?.moveCamera(CameraUpdateFactory.newLatLng(target))
            }
            // Updates are removed in every case, even when no location arrived, so later results
            // never reach this callback.
            locationClient.removeLocationUpdates(this)
        }
}
