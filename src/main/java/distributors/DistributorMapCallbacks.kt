package distributors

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
