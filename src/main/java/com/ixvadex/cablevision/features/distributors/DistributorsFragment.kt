/*
 * Shows the distributors screen as either a list or a map child fragment in one container,
 * swapping them from a toolbar menu item and tracking which is on screen in showingList. Both
 * children are built in onActivityCreated, the list is attached first, and the distributors are
 * loaded through a view model held at activity scope. A location helper asks for location
 * permission at start unless locationRequestDisabled is set. The fragment hands resume, pause,
 * destroy and the permission and activity results on to that helper, so it follows the fragment's
 * lifecycle.
 */
package com.ixvadex.cablevision.features.distributors

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import app.di.BaseFragment
import com.ixvadex.cablevision.R
import distributors.DistributorsListFragment
import distributors.DistributorsLocationListener
import distributors.DistributorsMapFragment
import distributors.DistributorsViewModel
import kotlinx.android.synthetic.main.fragment_distributors.*
import location.LocationHelper
import util.locationRequestDisabled
import app.observer.MapViewModelFactory

class DistributorsFragment : BaseFragment() {
    /**
     * Not injected here; it must be assigned before viewModel is first read, because the delegate
     * calls this factory only then and an unset lateinit throws.
     */
    lateinit var viewModelFactory: MapViewModelFactory
    private var listFragment: DistributorsListFragment? = null
    private var mapFragment: DistributorsMapFragment? = null
    /**
     * Scoped to the host activity, so other fragments of that activity that ask for
     * DistributorsViewModel the same way get this same instance.
     */
    internal val viewModel : DistributorsViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Built on first use, in onActivityCreated or onResume, while the fragment is attached, since
     * requireActivity throws otherwise; its callback reports back to this fragment.
     */
    private val locationHelper by lazy {
        LocationHelper(this, requireActivity()).apply {
            pauseWhenInBackground = true
            settingsRequestCode = 1000
            permissionRequestCode = 1001
            callback = DistributorsLocationListener(this@DistributorsFragment)
        }
    }
    /**
     * True while the list is in the container; only attachListFragment and onMenuItemSelected
     * change it, and onPrepareOptionsMenu reads it.
     */
    private var showingList: Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_distributors, menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return createContentView(inflater.context, R.layout.fragment_distributors, R.layout.toolbar_default, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fresh children are made each time the activity is created, and the list goes in first to
        // match showingList's initial true.
        listFragment = DistributorsListFragment()
        mapFragment = DistributorsMapFragment()
        attachListFragment()
        if (!locationRequestDisabled) {
            locationHelper.requestLocationPermissions()
        }
        chatButton.setOnClickListener { onChatClicked() }
        viewModel.loadDistributors()
    }

    override fun onResume() {
        super.onResume()
        locationHelper.onResume()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.listMapAction)?.apply {
            // The item offers the other view: while the list shows, it reads switch to map with
            // the map icon, and the reverse while the map shows.
            if (showingList) {
                setTitle(R.string.switch_to_map)
                setIcon(R.mipmap.ic_nav_map_view)
            } else {
                setTitle(R.string.switch_to_list)
                setIcon(R.mipmap.ic_nav_list_view)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the helper first, then to super.
        locationHelper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPause() {
        super.onPause()
        locationHelper.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        listFragment = null
        mapFragment = null
        // Releases the helper; with the children nulled, later toggles skip their transactions
        // through the ?.let guards.
        locationHelper.destroy()
    }

    override fun onScreenReady() {
        toolbar?.setTitle(R.string.distributors)
        toolbar?.setNavigationIcon(R.mipmap.ic_nav_side_menu)
        toolbar?.setNavigationOnClickListener { onBackClicked() }
        toolbar?.inflateMenu(R.menu.menu_distributors)
        toolbar?.setOnMenuItemClickListener { onMenuItemSelected(it) }
    }

    /** Live chat, the screen of another area, opened by its name. */
    private fun onChatClicked() {
        startActivity(Intent().setClassName(requireContext(), "com.ixvadex.cablevision.features.chat.LiveChatActivity"))
    }

    /** The side-menu icon opens the main screen's drawer. */
    private fun onBackClicked() {
        activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(GravityCompat.START)
    }

    /** The list/map item switches between the two children (the toolbar branch of `app.wiring.UiCallback`). */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // Any other item returns false, so it is left unhandled here.
        if (item.itemId != R.id.listMapAction) return false
        if (showingList) {
            // replace removes whatever child sits in R.id.container, so only one of the two
            // children is attached at a time.
            mapFragment?.let { childFragmentManager.beginTransaction().replace(R.id.container, it, null).commit() }
            showingList = false
        } else {
            attachListFragment()
        }
        // Rebuilding the options menu lets onPrepareOptionsMenu relabel the switch item for the
        // new state.
        activity?.invalidateOptionsMenu()
        return true
    }

    private fun attachListFragment() {
        listFragment?.let { fragment ->
            childFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, null)
                .commit()
        }
        showingList = true
    }
}
