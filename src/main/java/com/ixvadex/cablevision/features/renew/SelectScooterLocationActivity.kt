/*
 * Lets the user pick a point on a map and shows that point's street address. onCreate copies three
 * intent extras into the view model and starts the areas load. It also adds a map fragment and
 * observes the areas and save states. When the map is ready, the location settings are checked and
 * the permission is asked for if needed. The camera then moves to the last known location or to
 * one fresh fix. Each camera stop stores the target in selectedLocation and reverse-geocodes it on
 * an IO thread. While that runs, loadingAnimator cycles the address text until showAddress stops
 * it. onDestroy disposes the pending lookup, stops the animator and removes any pending location
 * request.
 */
package com.ixvadex.cablevision.features.renew

import account.SwitchClickListener
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvadex.cablevision.R
import app.di.BaseActivity
import app.di.LiveUseCaseTask
import app.iptv.purchase.DialogDismissListener
import android.os.Looper
import androidx.core.app.ActivityCompat
import app.api.response.CazaDTO
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_select_scooter_location.*
import com.google.android.gms.maps.GoogleMap as LocationProvider
import com.google.android.gms.maps.CameraUpdateFactory
import app.observer.LoadingLayoutObserver
import app.observer.MapViewModelFactory
import app.observer.ResourceDialogObserver
import app.renew.basket.CheckoutResultHandler
import app.renew.basket.DistrictsLoadedHandler
import app.renew.basket.ScooterLocationCallback
import app.renew.basket.ScooterRefreshAction
import app.renew.basket.SelectScooterLocationViewModel
import app.api.response.CheckoutResponse
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import java.io.IOException
import app.api.response.CityDTO
import app.renew.basket.ScooterConfirmListener
import app.renew.basket.ScooterLocationCallback2

class SelectScooterLocationActivity : BaseActivity() {

    /**
     * Created lazily, on the main thread, the first time reverseGeocode reaches
     * Single.just(geocoder).
     */
    private val geocoder: Geocoder by lazy { Geocoder(this) }

    /**
     * A missing extra gives -1 here and for paymentMethodId, and an empty string for currencyCode.
     */
    private val basketId: Long by lazy { intent.getLongExtra("basket_id", -1) }
    private val currencyCode: String by lazy { intent.getStringExtra("currency_code") ?: "" }
    private val paymentMethodId: Long by lazy { intent.getLongExtra("payment_method_id", -1) }

    private var pinImage: View? = null
    private var addressText: TextView? = null
    @JvmField var selectButton: View? = null

    private var mapFragment: SupportMapFragment? = null
    internal var locationProvider: LocationProvider? = null

    @JvmField var selectedLocation: LatLng? = null
    /**
     * Holds only the latest lookup, so it can be disposed when a newer one starts or the screen is
     * destroyed.
     */
    private var geocodeSubscription: Disposable? = null
    private var locationUpdatesClient: FusedLocationProviderClient? = null
    /**
     * Kept with its client only so onDestroy can remove a single-update request that has not yet
     * delivered.
     */
    private var locationUpdatesCallback: ScooterLocationCallback2? = null


    // cycles the address text through the loading messages every 500 ms
    private val loadingAnimator = object : Runnable {
        // Takes the values 0, 1 and 2: state 2 shows loading_3, becomes 3 and is reset to 0, so
        // the messages repeat 1, 2, 3.
        private var state = 0

        override fun run() {
            addressText?.setText(
                when (state) {
                    0 -> R.string.loading_1
                    1 -> R.string.loading_2
                    else -> R.string.loading_3
                }
            )

            state++

            if (state == 3)
                state = 0

            // Reposts itself and so loops until removeCallbacks in showAddress or onDestroy. That
            // call drops every pending post of it.
            addressText?.postDelayed(this, 500)
        }
    }

    @Inject lateinit var viewModelFactory: MapViewModelFactory
    val viewModel: SelectScooterLocationViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateLayout(
            R.layout.activity_select_scooter_location,
            R.layout.toolbar_select_scooter_location,
            padded = false,
            hasToolbar = true
        )

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }


        pinImage = findViewById(R.id.pinImage)
        addressText = findViewById(R.id.addressText)
        selectButton = findViewById(R.id.selectButton)

        // The observer is attached only when areasState is non-null. Area results drive areasLL
        // through DistrictsLoadedHandler.
        viewModel.areasState?.observe(
            this,
            LoadingLayoutObserver(
                areasLL,
                DistrictsLoadedHandler(this),
                this
            ))

        // Save results are shown through a resource dialog observer and handed to
        // CheckoutResultHandler.
        viewModel.saveState?.observe(
            this,
            ResourceDialogObserver(
                1,
                this,
                CheckoutResultHandler(this))
        )

        // A new map fragment replaces the container on every onCreate. getMapAsync calls back
        // onMapReady once the map exists.
        mapFragment = SupportMapFragment().also {
            supportFragmentManager.beginTransaction()
                .replace(R.id.mapFragmentContainer, it)
                .commit()

            it.getMapAsync { map -> onMapReady(map) }
        }

        // The extras are stored as they stand: basketId goes to selectedAreaId, currencyCode to
        // selectedAreaName and paymentMethodId to selectedCityId. This happens before the areas
        // load starts.
        viewModel.selectedAreaId = basketId
        viewModel.selectedAreaName = currencyCode
        viewModel.selectedCityId = paymentMethodId

        LiveUseCaseTask(
            viewModel.getScooterAreas,
            Unit,
            viewModel.areasState,
            viewModel.appExceptionFactory,
            ScooterRefreshAction(viewModel)
        ).execute()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the settings-resolution result is handled here. A non-OK result does nothing, and
        // other request codes go to super.
        if (requestCode == REQUEST_ENABLE_GPS) {

            if (resultCode == RESULT_OK) {

                // The dialog appears only when both permissions are missing, so either one is
                // enough to continue.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    showGpsDialog()
                } else {
                    // The map's my-location layer and its button are turned on before the one-off
                    // last-location query.
                    locationProvider?.apply {
                        isMyLocationEnabled = true
                        uiSettings?.isMyLocationButtonEnabled = true
                    }

                    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                    // Only success is listened to, and a null location falls through to a fresh
                    // single update in onLastLocation.
                    fusedLocationClient.lastLocation
                        .addOnSuccessListener { location -> onLastLocation(location, fusedLocationClient) }
                }

            }

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty result, as after a cancelled permission request, counts as a denial. Any
            // granted entry is enough.
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                checkLocationSettings()
            } else {
                showGpsDialog()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun checkLocationSettings() {
        // Checks that the device settings allow a high-accuracy request. Success continues in
        // onLocationSettingsReady and failure goes to ScooterLocationCallback.
        LocationServices.getSettingsClient(this).checkLocationSettings(
            LocationSettingsRequest.Builder().addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)).build())
            .addOnSuccessListener { onLocationSettingsReady() }
            .addOnFailureListener(ScooterLocationCallback(this))
    }

    fun showGpsDialog() {
        // setCancelable(false) leaves the close button as the only way out. Every dismissal then
        // reaches DialogDismissListener.
        MaterialAlertDialogBuilder(this)
            .setTitle("GPS not allowed")
            .setMessage("The GPS is required for choosing the location. Please try again.")
            .setPositiveButton(R.string.close, null)
            .setCancelable(false)
            .setOnDismissListener(DialogDismissListener(3, this))
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a late address from reaching this destroyed activity's views.
        geocodeSubscription?.dispose()
        addressText?.handler?.removeCallbacks(loadingAnimator)
        // Removes the single update only if onLastLocation requested one. Clearing both fields
        // makes repeated cleanup harmless.
        locationUpdatesCallback?.let { locationUpdatesClient?.removeLocationUpdates(it) }
        locationUpdatesCallback = null
        locationUpdatesClient = null
    }

    fun reverseGeocode(latLng: LatLng?) {
        latLng?.let {
            try {
                // The animator starts before the lookup, so the loading messages show until
                // showAddress replaces them.
                addressText?.handler?.post(loadingAnimator)

                // Disposing the previous lookup means only the address for the newest camera
                // position is delivered.
                geocodeSubscription?.dispose()

                // observeOn(Schedulers.io()) moves the blocking getFromLocation call off the main
                // thread, and the result comes back on the main thread.
                geocodeSubscription = Single.just(geocoder)
                    .observeOn(Schedulers.io())
                    .map { geocoder ->
                        // At most one result; no match gives an empty address.
                        try {
                            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()?.getAddressLine(0) ?: ""
                        } catch (cause: Exception) {
                            FirebaseCrashlytics.getInstance().log("Geocoder failed to get address information")
                            FirebaseCrashlytics.getInstance().recordException(cause)
                            // An IOException is rewrapped with the internet-connection message,
                            // which becomes the snackbar text below. Other exceptions are wrapped
                            // in RuntimeException.
                            throw if (cause is IOException) IOException(getString(R.string.please_check_your_internet_connection), cause) else RuntimeException(cause)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ScooterLocationCallback(this)) { failure ->
                        showSnackbar(failure.localizedMessage ?: "")
                        showAddress(null)
                        selectButton?.isEnabled = true
                    }

            } catch (e: Exception) {
                showSnackbar(e.localizedMessage ?: "")

                FirebaseCrashlytics.getInstance().log("Geocoder failed to get address information")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        } ?: showAddress(null)
    }

    fun showAddress(address: String?) {

        // Removing the animator first keeps a pending tick from overwriting the address just set.
        addressText?.handler?.removeCallbacks(loadingAnimator)

        addressText?.text = address
    }

    /**
     * Rebuilds a checkout result from a returned intent. A null intent gives null URL, reference
     * and message, with isRedirect false.
     */
    object CheckoutResultFactory {

        fun fromIntent(
            data: Intent?
        ): CheckoutResponse = CheckoutResponse(
            redirectURL = data?.getStringExtra("checkout_url_result"),
            orderReference = data?.getStringExtra("checkout_ref_result"),
            isRedirect = data?.getBooleanExtra("checkout_is_redirect_result", false) ?: false
        ).apply {
            message = data?.getStringExtra("checkout_message")
        }
    }

    /**
     * The map is ready: it is kept, its loaded callback shows the pin and follows the camera, and
     * the location settings are checked to move it to the user's location.
     */
    private fun onMapReady(map: LocationProvider) {
        locationProvider = map
        map.setOnMapLoadedCallback {
            pinImage?.visibility = View.VISIBLE
            // Each stop of the camera selects its target and looks up its address; the select
            // button stays off until an address is shown.
            map.setOnCameraIdleListener {
                selectedLocation = map.cameraPosition.target
                selectButton?.isEnabled = false
                reverseGeocode(selectedLocation)
            }
            // The select button gets its listener only once the map has loaded.
            selectButton?.setOnClickListener(SwitchClickListener(22, this))
            // The initial camera target is selected and looked up at once, without waiting for the
            // first camera stop.
            selectedLocation = map.cameraPosition.target
            selectButton?.isEnabled = false
            reverseGeocode(selectedLocation)
        }
        // The settings check starts as soon as the map exists, without waiting for it to finish
        // loading.
        checkLocationSettings()
    }

    /** Settings allow a fix: the permission is asked for when missing, else the map goes to the last location. */
    private fun onLocationSettingsReady() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // Both permissions are requested together. The answer comes back in
            // onRequestPermissionsResult under REQUEST_LOCATION_PERMISSION.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION_PERMISSION)
        } else {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationClient.lastLocation.addOnSuccessListener { location -> onLastLocation(location, fusedLocationClient) }
        }
    }

    /** The settings can't be met: the GPS dialog, which closes the screen. */
    fun onLocationSettingsFailed() = showGpsDialog()

    /**
     * A known location moves the camera there; without one, a single high-accuracy update is
     * asked for, which ScooterLocationCallback2 moves the camera to.
     */
    private fun onLastLocation(location: Location?, client: FusedLocationProviderClient) {
        if (location != null) {
            locationProvider?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
            return
        }
        // Asks for exactly one high-accuracy fix, with an 800 ms interval, 200 ms fastest interval
        // and 1000 ms maximum wait.
        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(1)
            .setInterval(800L)
            .setFastestInterval(200L)
            .setMaxWaitTime(1000L)
        val callback = ScooterLocationCallback2(client, this)
        locationUpdatesClient = client
        locationUpdatesCallback = callback
        // This runs from a Task success listener on the main thread, so myLooper() is non-null and
        // the callback is delivered on the main looper.
        client.requestLocationUpdates(request, callback, Looper.myLooper()!!)
    }

    companion object {
        /**
         * These codes tell this screen's results apart in onRequestPermissionsResult and
         * onActivityResult. Other codes are passed to super.
         */
        const val REQUEST_LOCATION_PERMISSION = 1001
        const val REQUEST_ENABLE_GPS = 1002

        @JvmField var locationPermissionAsked = false
    }
}
