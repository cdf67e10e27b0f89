/*
 * Distributor listing: latLng may be null, and rating defaults to 0f when omitted.
 */
package app.data2

import com.google.android.gms.maps.model.LatLng

data class Distributor(
    val id: String,
    val name: String,
    val image: String?,
    val address: String,
    val latLng: LatLng?,
    val rating: Float = 0f,
    val phones: List<String>,
    val moreDetails: String?,
    val distance: String?
)
