package distributors

import android.content.ActivityNotFoundException
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.data2.Distributor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.distributors.DistributorDetailsFragment
import com.ixvadex.cablevision.ui.callNumber
import com.ixvadex.cablevision.ui.formatPhoneNumber

/** Once the distributors map is ready, its markers and listeners are set when it has loaded. */
class MapReadyListener(
    private val mapFragmentX: DistributorsMapFragment,
    private val distributors: List<Distributor>,
    private val mapFragment: SupportMapFragment
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setOnMapLoadedCallback(MapReadyCallback(googleMap, mapFragment, mapFragmentX, distributors))
    }
}

/**
 * A tapped marker (the map branch of the merged `app.wiring.UiCallbackDispatcher`) selects its
 * distributor and opens the details while the distributors screen is current.
 */
class DistributorMarkerClickListener(private val fragment: DistributorsMapFragment) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        val distributor = marker.tag as? Distributor ?: return false
        fragment.viewModel.selectedDistributorLiveData.value = distributor
        val navController = fragment.findNavController()
        if (navController.currentDestination?.id == R.id.distributorsFragment) {
            navController.navigate(ActionOnlyNavDirections(R.id.action_distributorsFragment_to_distributorDetailsFragment))
        }
        return true
    }
}

/** The details screen's small map: the distributor's marker, the camera on it. */
class DistributorMapCallback(
    private val distributor: Distributor,
    private val fragment: DistributorDetailsFragment
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        val position = distributor.latLng ?: return
        googleMap.addMarker(MarkerOptions().position(position).title(distributor.name))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
    }
}

/**
 * Call on the details screen (the merged `app.di.MultiActionClickListener` kind 4): one number is
 * dialled, several are offered in a list; no numbers, nothing happens.
 */
class CallDistributorClickListener(
    private val distributor: Distributor,
    private val fragment: DistributorDetailsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val phones = distributor.phones.takeIf { it.isNotEmpty() } ?: return
        try {
            if (phones.size == 1) {
                fragment.callNumber(formatPhoneNumber(phones.first()), false, "")
            } else {
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.call)
                    .setItems(phones.toTypedArray()) { _, which -> fragment.callNumber(formatPhoneNumber(phones[which]), false, "") }
                    .show()
            }
        } catch (e: ActivityNotFoundException) {
            fragment.showSnackbar(fragment.getString(R.string.no_dialer_found))
        }
    }
}
