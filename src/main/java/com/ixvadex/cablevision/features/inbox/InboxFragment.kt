/*
 * Loads inbox messages through an InboxViewModel scoped to this fragment. InboxListBinder renders
 * liveData, and LoadInboxLambda starts the request after the observer is attached.
 */
package com.ixvadex.cablevision.features.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.di.BaseFragment
import app.inbox.InboxListBinder
import app.inbox.InboxViewModel
import app.inbox.LoadInboxLambda
import app.observer.MapViewModelFactory
import app.observer.observe
import com.ixvadex.cablevision.R
import javax.inject.Inject

/** The inbox messages of the signed-in mobile number; a tapped message opens its details. */
class InboxFragment : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: MapViewModelFactory

	/**
	 * Kept while this fragment stays on the back stack, and cleared when the fragment is removed.
	 */
	private val viewModel by viewModels<InboxViewModel> { viewModelFactory }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_inbox, 0, true)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		observe(viewModel.liveData, InboxListBinder(this))
		// Runs each time the view is created, so coming back from the details reloads the list.
		LoadInboxLambda(viewModel).invoke()
	}

	override fun onScreenReady() {
		appCompatDelegate?.setTitle(R.string.inbox)
	}
}
