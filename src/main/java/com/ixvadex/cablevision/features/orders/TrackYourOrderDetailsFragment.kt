/*
 * Shows one order's details. It uses an OrdersViewModel scoped to the activity, so this screen
 * shares the view model instance with other fragments in the same activity. Details and cancel
 * results are observed before the load starts, and binding and error handling go to separate
 * helper objects. A call action in the menu is offered only once a phone number is known.
 */
package com.ixvadex.cablevision.features.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import app.api.response.InfoDto
import app.di.BaseFragment
import app.observer.MapViewModelFactory
import app.extensions.observeResource as observe
import app.observer.observeEvent
import com.ixvadex.cablevision.ui.callNumber
import com.ixvadex.cablevision.ui.formatPhoneNumber
import com.ixvadex.cablevision.ui.inflate
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_track_your_order_details.*
import kotlinx.android.synthetic.main.item_order_details_field.view.*
import orders.ui.CancelErrorHandler
import orders.ui.OrderDetailsBinder
import orders.ui.OrdersViewModel

class TrackYourOrderDetailsFragment : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: MapViewModelFactory

	/**
	 * activityViewModels gives the instance owned by TrackYourOrderActivity, not one tied to this
	 * fragment.
	 */
	val viewModel by activityViewModels<OrdersViewModel> { viewModelFactory }

	/**
	 * Stays null until a number is assigned; while null the call menu item is hidden.
	 */
	var phoneNumber: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	/**
	 * Pending rows use their own layout, and the safe calls let a row layout lack either text view
	 * without crashing.
	 */
	fun addDetailRow(container: LinearLayout, info: InfoDto, isPending: Boolean) {
		val rowView = container.inflate(if (isPending) R.layout.item_order_details_field_pending else R.layout.item_order_details_field)
		rowView.packageNameText?.text = info.title
		rowView.packageExpiry?.text = info.value
		container.addView(rowView)
	}

	override fun onScreenReady() {
		(activity as? TrackYourOrderActivity)?.setTabsVisible(false)
		appCompatDelegate?.setTitle(R.string.track_your_order)
		appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
		appCompatDelegate?.show()
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_track_order, menu)
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		// This runs only when the menu is prepared, so a later change to phoneNumber needs the
		// menu invalidated before the item appears.
		menu.findItem(R.id.callAction)?.isVisible = phoneNumber != null
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			R.id.callAction -> {
				// The item is reported handled even when no number is set, so nothing else reacts
				// to the tap.
				phoneNumber?.let { callNumber(formatPhoneNumber(it), false, "") }
				true
			}
			else -> false
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_track_your_order_details, 0, true)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Observers are attached before loadOrderDetails so the first result is not missed.
		observe(viewModel.orderDetails, OrderDetailsBinder(this))
		observeEvent(viewModel.cancelResult, CancelErrorHandler(this))
		viewModel.loadOrderDetails()

		// Both cancel buttons start the same request; its outcome arrives through cancelResult.
		cancelOrderButton1.setOnClickListener {
			viewModel.cancelOrder()
		}

		cancelOrderButton2.setOnClickListener {
			viewModel.cancelOrder()
		}
	}
}
