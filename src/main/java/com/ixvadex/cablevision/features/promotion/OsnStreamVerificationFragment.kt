/*
 * Shows the code entry step of an OSN streaming registration and reacts to the claim state of the
 * activity-scoped OsnStreamViewModel, which it shares with the registration form. Taps on the
 * verify button go to a SwitchClickListener built with code 18 and this fragment. Each claim state
 * drives the progress bar and the button through updateLoading. A success opens a dialog whose
 * button goes through DialogClickListener2 with code 2. An error goes to VerificationErrorHandler,
 * and an expired key goes to the activity's message.
 */
package com.ixvadex.cablevision.features.promotion

import account.SwitchClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import activation.ActivateWithCodeUseCase
import app.di.BaseFragment
import app.di.DialogClickListener2
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.observer.MapViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_osn_stream_verification.*
import promotion.osn.OsnStreamViewModel
import promotion.osn.VerificationArgs
import promotion.osn.VerificationErrorHandler

/**
 * The verification code of an OSN streaming registration ([VerificationArgs]); once it is accepted,
 * Close goes back to the promotions.
 */
class OsnStreamVerificationFragment : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: MapViewModelFactory
	/** Set by its members injector. */
	lateinit var errorHandler: app.error.AppExceptionFactory
	lateinit var cipher: app.crypto.AbstractCipherHelper

	val viewModel by activityViewModels<OsnStreamViewModel> { viewModelFactory }

	/**
	 * Read lazily on first use, so requireArguments throws IllegalStateException only then, and
	 * only if the fragment was created without arguments.
	 */
	val args by lazy { VerificationArgs.fromBundle(requireArguments()) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_osn_stream_verification, 0, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Only a started view receives states; a null value changes nothing on screen.
		viewModel.claimState.observe(viewLifecycleOwner) { state ->
			when (state) {
				is Resource.Loading -> updateLoading(true, false)
				is Resource.Success -> {
					// Progress goes off and isDone is true, so the button stays disabled behind
					// the dialog.
					updateLoading(false, true)
					// setCancelable(false) keeps back and outside taps from closing the dialog;
					// only its button leaves it.
					MaterialAlertDialogBuilder(requireContext())
						.setMessage(R.string.osn_stream_activated)
						.setPositiveButton(R.string.close, DialogClickListener2(2, this))
						.setCancelable(false).show()
				}
				is Resource.Error -> VerificationErrorHandler(this).invoke(state.message)
				is Resource.KeyExpired -> {
					// Unlike a success, an expired key re-enables the button, because isLoading
					// and isDone are both false.
					updateLoading(false, false)
					showActivityMessage(state.message) { state.action?.invoke() }
				}
				null -> {}
			}
		}
		verifyButton.setOnClickListener(SwitchClickListener(18, this))
	}

	override fun onScreenReady() {
		appCompatDelegate?.setTitle(R.string.osn_stream)
		appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
	}

	/** Shows progress while a code is checked; the button stays off once the code was accepted. */
	fun updateLoading(isLoading: Boolean, isDone: Boolean) {
		verificationProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
		// For example, (true, false) and (false, true) both disable the button, and only (false,
		// false) enables it.
		verifyButton.isEnabled = !isLoading && !isDone
	}
}
