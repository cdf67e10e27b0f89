/*
 * Shows one distributor chosen on another screen. It reads the current value of
 * selectedDistributorLiveData from the activity-scoped DistributorsViewModel and fills in the
 * name, distance and extra-details text. It attaches click handlers for call, directions and
 * feedback, and embeds a map fragment whose DistributorMapCallback receives the distributor. If
 * nothing is selected, the fields stay unfilled and no map is added.
 */
package com.ixvadex.cablevision.features.distributors

import account.ViewClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import app.di.BaseFragment
import app.di.ViewClickDispatcher
import app.di.ClickHandler
import app.di.MultiActionClickListener
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import distributors.DistributorMapCallback
import distributors.DistributorsViewModel
import formatting.IntentLauncher
import javax.inject.Inject
import app.session.OrderRecord
import app.observer.MapViewModelFactory

class DistributorDetailsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var orderRecord: OrderRecord

    internal val viewModel: DistributorsViewModel by run {
        if (DistributorsViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // Uses the activity's viewModelStore, so this screen gets the same instance as the other
        // distributor fragments in the activity; that shared instance is how the selection reaches
        // here.
        ViewModelLazy(DistributorsViewModel::class, { requireActivity().viewModelStore }, { viewModelFactory })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the value once instead of observing it, so a selection changed later does not
        // update this screen.
        viewModel.selectedDistributorLiveData.value?.let { distributor ->

            toolbar?.title = distributor.name

            requireView().findViewById<TextView>(R.id.name).text = distributor.name
            requireView().findViewById<TextView>(R.id.distanceText).text = distributor.distance
            requireView().findViewById<RelativeLayout>(R.id.callUsButton)
                .setOnClickListener(MultiActionClickListener(4, distributor, this))
            requireView().findViewById<RelativeLayout>(R.id.directionsButton)
                .setOnClickListener(ClickHandler(4, distributor, this))
            // A null moreDetails sets the text to null, which leaves the field empty.
            requireView().findViewById<TextView>(R.id.moreText).text =
                distributor.moreDetails?.let { IntentLauncher.formatText(it) }

            requireView().findViewById<MaterialButton>(R.id.sendFeedbackButton)
                .setOnClickListener(ViewClickDispatcher(10, this))

            //map
            val options = GoogleMapOptions()
            // Hides the map's built-in toolbar, so only this screen's own buttons offer call and
            // directions.
            options.mapToolbarEnabled(false)
            val mapFragment = SupportMapFragment.newInstance(options)
            // The map is added through childFragmentManager, so its lifecycle follows this
            // fragment. Using replace keeps a single map in the container when the view is
            // rebuilt.
            childFragmentManager.beginTransaction().replace(R.id.container, mapFragment)
                .commit()
            // The callback runs once the map is ready and receives both the distributor and this
            // fragment.
            mapFragment.getMapAsync(DistributorMapCallback(distributor, this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createContentView(inflater.context, R.layout.fragment_distributor_details, R.layout.toolbar_default, false)

    override fun onScreenReady() {
        // Sets an empty title, while onViewCreated sets the distributor's name; whichever runs
        // last decides what the toolbar shows.
        toolbar?.title = ""
        toolbar?.setNavigationIcon(R.mipmap.ic_nav_back)
        toolbar?.setNavigationOnClickListener(ViewClickHandler(4, this))
    }
}
