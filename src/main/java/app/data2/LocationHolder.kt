package app.data2

import android.location.Location

/**
 * Wraps a device location, or null if there is none.
 */
data class LocationHolder(
    val location: Location?
)
