/*
 * Shows the OSN streaming registration form and wires it to an OsnStreamViewModel scoped to the
 * activity. The verification screen asks for the same view model type through the same kind of
 * factory, so it sees the same state. When the activity is created, the fragment observes the
 * accounts state and the verification state through handler objects that receive this fragment. It
 * then hooks the submit button to a SubmitHandler and asks for the accounts list to be loaded. The
 * chosen account and the sent names and e-mail sit in public fields that those handlers can reach.
 */
package com.ixvadex.cablevision.features.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.api.response.SubscriptionInfo
import app.di.BaseFragment
import app.observer.MapViewModelFactory
import app.observer.observe
import app.session.OrderRecord
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_osn_stream.*
import promotion.osn.AccountsListHandler
import promotion.osn.OsnStreamViewModel
import promotion.osn.ReloadAccountsHandler
import promotion.osn.SubmitHandler
import promotion.osn.ViewStateObserver

/**
 * OSN streaming registration: the account (smart card) it is for, first and last name and e-mail;
 * Submit asks for a verification code, then the code screen opens.
 */
class OsnStreamFragment : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: MapViewModelFactory

	@Inject
	lateinit var session: OrderRecord

	/**
	 * activityViewModels ties the view model to the hosting activity, not to this fragment, so its
	 * state outlives this screen and is shared with the activity's other fragments asking for the
	 * same type.
	 */
	val viewModel by activityViewModels<OsnStreamViewModel> { viewModelFactory }

	/**
	 * Starts null; showSelectedReceiver sets it together with the text that shows it.
	 */
	var selectedReceiver: SubscriptionInfo? = null

	/** First name, last name and e-mail as sent, kept for the code screen's arguments. */
	var pendingValue1 = ""
	var pendingValue2 = ""
	var pendingValue3 = ""

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_osn_stream, 0, true)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		observe(viewModel.accountsState, AccountsListHandler(this))
		// Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
		// resume with the next view.
		viewModel.verificationState.observe(viewLifecycleOwner, ViewStateObserver<Any>(this))
		// A new SubmitHandler is built on each click.
		submitButton.setOnClickListener { SubmitHandler(this).invoke() }
		// Runs on each onActivityCreated, so the accounts are requested again whenever the view is
		// recreated, such as on return from the back stack.
		ReloadAccountsHandler(viewModel).invoke()
	}

	override fun onScreenReady() {
		appCompatDelegate?.setTitle(R.string.osn_stream)
		appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
	}

	fun showSelectedReceiver(receiver: SubscriptionInfo) {
		selectedReceiver = receiver
		// The field shows the receiver's toString text, so what the user sees depends on
		// SubscriptionInfo's toString.
		selectedReceiverText.text = receiver.toString()
	}

	fun onKeyExpired(message: String, action: (() -> Unit)?) {
		// With a null action, nothing runs when showActivityMessage calls back.
		showActivityMessage(message) { action?.invoke() }
	}
}
