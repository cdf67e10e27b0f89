package location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.location.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {

    private val events = mutableListOf<String>()

    private val callback = object : ErrorReporter.Callback {
        override fun onGpsFetchFailed() { events += "gps failed" }
        override fun onPermissionDenied() { events += "denied" }
        override fun onLocationSettingsDenied() { events += "settings denied" }
        override fun onConnectionFailed(e: Exception) { events += "connection failed" }
        override fun onLocationChanged(location: Location) { events += "at ${location.latitude},${location.longitude}" }
    }

    @Test
    fun distributorsGetTheLastKnownLocationOnceAllowedAndHearOfADenial() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val helper = LocationHelper(fragment, activity).apply {
            permissionRequestCode = 1001
            settingsRequestCode = 1000
            callback = this@LocationHelperTest.callback
        }

        helper.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(-1))

        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 33.89
            longitude = 35.5
            time = 1
        })
        helper.requestLocationPermissions()

        assertEquals(listOf("denied", "at 33.89,35.5"), events)
    }
}
