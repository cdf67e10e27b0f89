/*
 * Runs the splash screen: a logo animation, then a timed access request whose result either shows
 * an error dialog with retry or starts profile validation. Timing lives in one Handler whose two
 * runnables are posted in onResume and removed in onPause and onDestroyView, so leaving and
 * returning restarts the sequence. When the host activity asks for login, the session is cleared
 * and every observer and timer is skipped.
 */
package com.ixvadex.cablevision.features.launch

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.BidiFormatter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.contactus.StateObserver
import app.di.BaseFragment
import app.di.SplashClickListener
import app.observer.MapViewModelFactory
import app.push.ProfileViewModel
import app.push.UiModelObserver
import app.session.OrderRecord
import androidx.lifecycle.Observer
import app.di2.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_splash.*

class SplashFragment : BaseFragment() {

	companion object {
		const val DEFAULT_ARG = 0
	}

	@Inject
	lateinit var viewModelFactory: MapViewModelFactory

	@Inject
	lateinit var sessionRepo: OrderRecord

	val viewModel by viewModels<ProfileViewModel> { viewModelFactory }

	private val handler: Handler = Handler()

	// The version check and access key come first; their success validates the profile, whose
	// result routes: not logged in or rejected to login, valid to the main screen.
	private val navigateRunnable = Runnable {
		// Passes the current login state, read at the moment the runnable fires, not when the
		// fragment was created.
		viewModel.requestAccess(sessionRepo.isLoggedIn)
	}

	private val showLogoRunnable = Runnable {
		// Slides the logo from its -250 offset to its resting place; posted at 200 ms, it ends at
		// 1100 ms, before the 1500 ms access request.
		appLogo.animate().translationY(0F).setDuration(900).start()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_splash, 0, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		(activity as? RootActivity)?.run {
			if (showLogin) {
				// Stored session data is wiped before login is shown, and the return leaves
				// observers unregistered and the version label unset.
				sessionRepo.deleteAll()
				this@SplashFragment.findNavController().navigate(R.id.action_splashFragment_to_loginFragment, null, null, null)
				return
			}
		}

		// The three observers use viewLifecycleOwner, so they stop with the view and are
		// registered again if the view is recreated.
		viewModel.errorCode.observe(viewLifecycleOwner, UiModelObserver(this))
		viewModel.accessResult.observe(viewLifecycleOwner, Observer { onAccessResult(it) })
		viewModel.validationResult.observe(viewLifecycleOwner, StateObserver(this))

		// BidiFormatter wraps the version so it keeps its character order inside right-to-left
		// strings.
		version.text = String.format(getString(R.string.version_name), BidiFormatter.getInstance().unicodeWrap("1.0.28"))
		appLogo.translationY = -250F
	}

	override fun onScreenReady() {
		appCompatDelegate?.hide()
	}

	override fun onResume() {
		super.onResume()
		// The offset is reset here too, since a paused animation may have left the logo partway or
		// at 0.
		appLogo.apply {
			translationY = -250F
		}
		handler.postDelayed(showLogoRunnable, 200)
		handler.postDelayed(navigateRunnable, 1500)
	}

	override fun onPause() {
		super.onPause()
		// Removing both runnables stops a pending access request from firing while the screen is
		// not visible.
		handler.removeCallbacks(showLogoRunnable)
		handler.removeCallbacks(navigateRunnable)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		handler.removeCallbacks(showLogoRunnable)
		handler.removeCallbacks(navigateRunnable)
	}

	/** The access key: loading shows the progress bar, an error offers retry, success validates the profile. */
	private fun onAccessResult(resource: Resource<Unit>?) {
		when (resource) {
			is Resource.Loading -> progressBar.visibility = View.VISIBLE
			is Resource.Error -> {
				// INVISIBLE rather than GONE keeps the bar's space so the layout does not shift.
				progressBar.visibility = View.INVISIBLE
				// If the fragment is no longer attached, no dialog is shown.
				val activity = activity ?: return
				val builder = MaterialAlertDialogBuilder(activity)
					.setTitle(R.string.error)
					.setMessage(resource.message)
					.setCancelable(false)
				// The retry button is added only when the error carries an action to rerun.
				resource.action?.let { retry -> builder.setPositiveButton(R.string.retry, SplashClickListener(retry, 1)) }
				builder.show()
			}
			is Resource.Success -> {
				progressBar.visibility = View.INVISIBLE
				viewModel.validateProfile()
			}
			else -> {}
		}
	}

	fun navigateWithTransition() {
		// Clears the session, then navigates to login with the logo as a shared element under the
		// transition_logo name.
		sessionRepo.deleteAll()
		val appLogoImp = appLogo
		val logoString = getString(R.string.transition_logo)
		val extra = FragmentNavigatorExtras(appLogoImp to logoString)
		findNavController().navigate(R.id.action_splashFragment_to_loginFragment, null, null, extra)
	}

}
