/*
 * Runs once the map has loaded. If either location permission is granted, it turns on the
 * my-location layer and button and moves the button to the top right. It then sets the marker
 * click listener and clears the map click listener. Last, it adds one default marker for each
 * distributor that has a position, and tags each marker with that Distributor.
 */
package distributors

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import app.data2.Distributor

class MapReadyCallback(
    private val googleMap: GoogleMap,
    private val mapFragment: SupportMapFragment,
    private val mapFragmentX: DistributorsMapFragment,
    private val distributors: List<Distributor>
) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        val mapView = mapFragment.view
        // Either fine or coarse permission is enough; without one, the my-location layer stays
        // off, since enabling it needs a granted permission.
        if (ContextCompat.checkSelfPermission(mapFragmentX.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mapFragmentX.requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.isMyLocationEnabled = true

            // Move the location button of google map
            if (mapView != null) {
                // Get the button view
                val locationButton = (mapView.findViewById<View>(Integer.parseInt("1"))?.parent as? View)
                    ?.findViewById<View>(Integer.parseInt("2"))
                // If the lookup finds no view, the button keeps its default place.
                if (locationButton != null) {
                    // and align it to the top, with top and right margins
                    val layoutParams = locationButton.layoutParams as (RelativeLayout.LayoutParams)
                    // Clearing the rule first leaves exactly one ALIGN_PARENT_TOP rule, set to
                    // TRUE.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                    // Values are pixels in left, top, right, bottom order: 180 from the top and
                    // 180 from the right.
                    layoutParams.setMargins(0, 180, 180, 0)
                    // Assigning the params back applies the changed rules and margins.
                    locationButton.layoutParams = layoutParams
                }
            }
        }

        // Adding listeners
        googleMap.setOnMarkerClickListener(DistributorMarkerClickListener(mapFragmentX))
        // The merged app.support.MultiCallback named here holds no map-click branch.
        googleMap.setOnMapClickListener(null)

        // Adding markers on the map
        val builder = LatLngBounds.Builder()

        // Distributors without latLng are skipped, so five distributors with two missing positions
        // give three markers.
        distributors.filter { it.latLng != null }.forEach {
            googleMap.addMarker(MarkerOptions().apply {
                position(it.latLng!!)
                icon(BitmapDescriptorFactory.defaultMarker())
            })?.tag = it

            builder.include(it.latLng!!)
        }
    }
}
