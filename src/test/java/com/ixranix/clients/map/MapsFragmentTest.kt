package com.ixranix.clients.map

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapsFragmentTest {

    @Test
    fun orderStatusShowsNotTrackablePanelUntilTrackingDataArrivesThenTheMap() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MapsFragment()
        fragment.pendingQuery = "JOB-1"
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The map answers on the main thread, the tracking task from its own thread.
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline &&
            !(fragment.mapReady && fragment.notTrackableFragment?.isHidden == false && fragment.mapFragment?.isHidden == true)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(fragment.mapReady)
        assertNotNull(fragment.firstMarker)
        assertNotNull(fragment.secondMarker)
        assertTrue(fragment.boundsFitted)
        assertTrue(fragment.mapFragment!!.isHidden)
        assertFalse(fragment.notTrackableFragment!!.isHidden)

        // With tracking data and the switch on, the map replaces the panel.
        fragment.pendingJson = JSONObject()
        fragment.showFragments = true
        MapsFragment.updateFragments(fragment)
        activity.supportFragmentManager.executePendingTransactions()
        fragment.childFragmentManager.executePendingTransactions()
        assertFalse(fragment.mapFragment!!.isHidden)
        assertTrue(fragment.notTrackableFragment!!.isHidden)
    }
}
