/*
 * Lets the user pick a spot by panning a map under a fixed pin, and shows the street address of
 * the point under it. Once the map is ready, checkLocationSettings checks the device location
 * settings and permission. It may first go through a permission request (1001) or a settings
 * dialog (1002), whose results come back in onRequestPermissionsResult and onActivityResult. Each
 * path that ends with a position calls reverseGeocode, which looks up the address off the main
 * thread while LoadingDotsRunnable animates the label. showStatus then stops the animation and
 * shows the result, and selectedLatLng and statusMessage keep the latest position and text.
 */
package com.ixvadex.cablevision.features.authentication

import account.SwitchClickListener
import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import app.di.BaseActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvadex.cablevision.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SelectLocationFromMapActivity : BaseActivity() {

    /**
     * Created on first use, once the activity exists as a context; the same instance serves every
     * lookup.
     */
    private val geocoder by lazy { Geocoder(this) }

    /**
     * The lookup in flight, if any; kept so that a newer lookup or onDestroy can cancel it before
     * its result arrives.
     */
    private var geocodeSubscription: Disposable? = null

    /**
     * Set on the io thread when a lookup starts, so it can name a position whose address is still
     * loading.
     */
    var selectedLatLng: LatLng? = null

    /**
     * The last text given to showStatus: an address, an empty string when none was found, or null
     * on failure or when there is no position.
     */
    var statusMessage: String? = null

    private var googleMap: GoogleMap? = null

    private var pinView: View? = null
    private var addressText: TextView? = null

    private var selectButton: View? = null
    private var closeButton: View? = null

    private var mapFragment: SupportMapFragment? = null

    /**
     * A single instance is posted by reverseGeocode and removed by showStatus and onDestroy;
     * removeCallbacks drops every pending post of it.
     */
    private val loadingAnimator = LoadingDotsRunnable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateLayout(R.layout.activity_select_location_from_map, 0, false, false)

        pinView = findViewById(R.id.pinImage)
        addressText = findViewById(R.id.addressText)
        selectButton = findViewById(R.id.selectButton)
        closeButton = findViewById(R.id.closeButton)

        mapFragment = SupportMapFragment()
        supportFragmentManager.commit {
            replace(R.id.mapFragmentContainer, mapFragment!!)
        }
        // The callback runs once the map is ready. The settings check waits for it because its
        // success path enables the my-location layer and moves the camera through googleMap, which
        // is null before then.
        mapFragment?.getMapAsync { map ->
            googleMap = map
            // The position under the pin is the map's camera target, looked up each time it settles.
            map.setOnCameraIdleListener { reverseGeocode(map.cameraPosition.target) }
            checkLocationSettings()
        }

        //Close the activity
        closeButton?.setOnClickListener {
            finish()
        }

        // Hands the picked position and its address back to the registration step.
        selectButton?.setOnClickListener(SwitchClickListener(4, this))
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String?>,
                                            grantResults: IntArray) {
        when (requestCode) {
            // 1001 matches the permission request in checkLocationSettings. An empty result means
            // the request was interrupted. Either fine or coarse location being granted suffices.
            1001 -> if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                checkLocationSettings()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Reached only after the settings dialog started by checkLocationSettings. A declined
            // dialog or a missing permission leaves the map where it is; otherwise this repeats
            // the granted branch of checkLocationSettings.
            1002 -> if (resultCode == RESULT_OK
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                googleMap?.isMyLocationEnabled = true
                googleMap?.uiSettings?.isMyLocationButtonEnabled = true
                // lastLocation can succeed with a null location when the device has none cached,
                // and then the camera stays put.
                LocationServices.getFusedLocationProviderClient(this)
                    .lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
                            reverseGeocode(LatLng(location.latitude, location.longitude))
                        }
                    }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun reverseGeocode(currentLatLng: LatLng?) {
        // No position: clears the label and stops any loading animation.
        if (currentLatLng == null) {
            showStatus(null)
            return
        }

        try {
            // The handler is null while the view is detached, and then the animation does not
            // start.
            addressText?.handler?.post(loadingAnimator)

            // Cancelling the previous lookup stops a slow earlier result from overwriting the
            // address for a newer camera position.
            geocodeSubscription?.dispose()

            // observeOn moves the map step onto the io scheduler, because getFromLocation blocks
            // until it has an answer.
            Single.just(geocoder)
                .observeOn(Schedulers.io())
                .map {
                    selectedLatLng = currentLatLng
                    // Asks for at most one result. A null list, an empty list or a missing first
                    // address line gives an empty string, not an error.
                    it.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1)
                        ?.firstOrNull()?.getAddressLine(0) ?: ""
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { address -> showStatus(address) },
                    {
                        // A failed lookup ends the animation, tells the user and is reported to
                        // Crashlytics.
                        showStatus(null)
                        this.showSnackbar(it.localizedMessage ?: "")
                        FirebaseCrashlytics.getInstance().log("Geocoder failed to get address information")
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                )
                .also { geocodeSubscription = it }
        } catch (e: Exception) {
            // Catches exceptions thrown while the chain is built; errors during the lookup itself
            // go to the subscribe error handler instead.
            val errorMessage = e.localizedMessage ?: ""
            showSnackbar(errorMessage)
            FirebaseCrashlytics.getInstance().log("Geocoder failed to get address information")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun checkLocationSettings() {
        // Asks Play services whether the current device settings allow a high-accuracy request;
        // the answer comes back later through the listeners below.
        LocationServices.getSettingsClient(this)
            .checkLocationSettings(LocationSettingsRequest.Builder().run {
                addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                setAlwaysShow(false)
                build()
            })
            .run {
                addOnSuccessListener {
                    // ask for the location permission when it isn't granted yet
                    if (ContextCompat.checkSelfPermission(this@SelectLocationFromMapActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this@SelectLocationFromMapActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                        // Both permissions are requested under 1001. onRequestPermissionsResult
                        // reruns this check when either is granted, so the settings are checked
                        // again before the map is centred.
                        ActivityCompat.requestPermissions(this@SelectLocationFromMapActivity,
                                                          arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                                                          1001)
                    } else {
                        googleMap?.isMyLocationEnabled = true
                        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
                        LocationServices.getFusedLocationProviderClient(this@SelectLocationFromMapActivity)
                            .lastLocation
                            .addOnSuccessListener { location ->
                                if (location != null) {
                                    googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
                                    reverseGeocode(LatLng(location.latitude, location.longitude))
                                }
                            }
                    }
                }
                addOnFailureListener {
                    // Only a resolvable failure opens the system dialog, and its outcome arrives
                    // in onActivityResult under 1002. Any other failure leaves the map uncentred
                    // and the user pans by hand.
                    if (it is ResolvableApiException) {
                        try {
                            it.startResolutionForResult(this@SelectLocationFromMapActivity, 1002)
                            sHasPendingLocationRequest = true
                        } catch (sendEx: IntentSender.SendIntentException) {
                        }
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing keeps a pending result from updating views of a destroyed activity, and
        // removing the runnable ends its loop of posting itself again.
        geocodeSubscription?.dispose()
        addressText?.handler?.removeCallbacks(loadingAnimator)
    }

    fun showStatus(msg: String?) {
        // Removing the runnable before writing the text keeps the next animation frame from
        // replacing the address.
        statusMessage = msg
        addressText?.handler?.removeCallbacks(loadingAnimator)
        addressText?.text = msg
    }

    companion object {
        @JvmField
        var sHasPendingLocationRequest = false
    }

    // cycles the address text through the loading strings every 500 ms
    private inner class LoadingDotsRunnable : Runnable {

        /**
         * Index of the next string to show: 0, 1 or 2.
         */
        private var p = 0

        override fun run() {
            addressText?.setText(when (p) {
                                     0 -> R.string.loading_1
                                     1 -> R.string.loading_2
                                     else -> R.string.loading_3
                                 })
            // Wraps after the third string, so successive runs show loading_1, loading_2,
            // loading_3, then loading_1 again.
            if (++p == 3) {
                p = 0
            }
            // Posts itself again through the view, so the cycle runs until showStatus or onDestroy
            // removes it.
            addressText?.postDelayed(this, 500)
        }
    }
}
