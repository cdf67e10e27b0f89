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
import app.observer.MapViewModelFactory
import app.push.ProfileViewModel
import app.push.UiModelObserver
import app.session.OrderRecord
import app.wiring.UiCallback
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_splash.*

class SplashFragment : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: MapViewModelFactory

	@Inject
	lateinit var sessionRepo: OrderRecord

	private val viewModel by viewModels<ProfileViewModel> { viewModelFactory }

	private val handler: Handler = Handler()

	// Branch order matters: a logged-in user needing phone verification is checked before plain
	// logged-in. Anyone else has the session cleared and goes to login.
	private val navigateRunnable = Runnable {
		when {
			sessionRepo.isLoggedIn && viewModel.shouldVerifyPhone -> {
				findNavController().navigate(VerifyPhoneDeeplink)
			}
			sessionRepo.isLoggedIn -> {
				findNavController().navigate(HomeDeeplink)
			}
			else -> {
				navigateWithTransition()
			}
		}
	}

	// Slides the logo from its -250 offset back to rest over 900 ms.
	private val showLogoRunnable = Runnable {
		appLogo.animate().translationY(0F).setDuration(900).start()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_splash, 0, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		(activity as? RootActivity)?.run {
			// With "show_login", the session is cleared and login opens at once. The early return
			// skips the observers, the version text and the logo setup.
			if (showLogin) {
				sessionRepo.deleteAll()
				this@SplashFragment.findNavController().navigate(R.id.action_splashFragment_to_loginFragment, null, null, null)
				return
			}
		}

		viewModel.uiModel.observe(viewLifecycleOwner, UiModelObserver(this))
		viewModel.navigation.observe(viewLifecycleOwner, UiCallback(this))
		viewModel.networkState.observe(viewLifecycleOwner, StateObserver(this))

		version.text = String.format(getString(R.string.version_name), BidiFormatter.getInstance().unicodeWrap("1.0.28"))
		appLogo.translationY = -250F
	}

	override fun onScreenReady() {
		appCompatDelegate?.f()
	}

	override fun onResume() {
		super.onResume()
		appLogo.apply {
			// Reset on every resume so the slide-in replays after returning to this screen.
			translationY = -250F
		}
		// The logo starts moving at 200 ms and navigation fires at 1500 ms. Both are cancelled in
		// onPause, so a paused fragment never navigates.
		handler.postDelayed(showLogoRunnable, 200)
		handler.postDelayed(navigateRunnable, 1500)
	}

	override fun onPause() {
		super.onPause()
		handler.removeCallbacks(showLogoRunnable)
		handler.removeCallbacks(navigateRunnable)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cancelled again here because both runnables touch appLogo, which belongs to the
		// destroyed view.
		handler.removeCallbacks(showLogoRunnable)
		handler.removeCallbacks(navigateRunnable)
	}

	private fun navigateWithTransition() {
		// Clears the session before login. The shared-element name comes from transition_logo and
		// has to match the logo in the login screen.
		sessionRepo.deleteAll()
		val appLogoImp = appLogo
		val logoString = getString(R.string.transition_logo)
		val extra = FragmentNavigatorExtras(appLogoImp to logoString)
		findNavController().navigate(R.id.action_splashFragment_to_loginFragment, null, null, extra)
	}

}
