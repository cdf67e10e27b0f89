/*
 * Drives the code verification screen and a three-minute countdown before a new code can be
 * requested. It shares the activity-scoped RegisterViewModel. onActivityCreated subscribes to
 * errorState and otpState, builds the countdown and starts it. The resend button calls sendOTP
 * with the number from the navigation arguments. Each startResendTimer call replaces the timer,
 * onDestroyView cancels it, and showErrorDialog shows a blocking error with an OK action.
 */
package com.ixvadex.cablevision.features.authentication

import account.SwitchClickListener
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.authentication.flow.RegisterViewModel
import app.authentication.flow.VerificationFragmentArgs
import app.di.BaseFragment
import app.account.SendOtpUseCase
import app.authentication.flow.VerifyOtpCallback
import app.di2.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import app.observer.observe
import app.authentication.flow.StartResendTimerAction
import app.authentication.flow.VerificationStateHandler
import app.text.TextInputUtils
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.android.synthetic.main.fragment_verification.*

class VerificationFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to the activity, so other screens of the same activity share this instance;
    // viewModelFactory must be injected before the first access.
    val viewModel by activityViewModels<RegisterViewModel> { viewModelFactory }
    private val sharedViewModel by navArgs<VerificationFragmentArgs>()

    // Read from the navigation arguments on first use; every resent code goes to this number.
    val loginData by lazy { sharedViewModel.mobileNumber }

    var timer: CountDownTimer? = null

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // A resent code restarts the countdown; the verification result routes on.
        observe(viewModel.errorState, StartResendTimerAction(this))

        observe(viewModel.otpState, VerificationStateHandler(this))
        // Must run before timer?.start(), because the timer is null until startResendTimer builds
        // it.
        startResendTimer()
        verify.setOnClickListener(SwitchClickListener(5, this))
        timer?.start()
    }

    fun startResendTimer() {
        // Cancelling first stops an old timer from still ticking into the same label after a
        // resend restarts the countdown.
        timer?.cancel()
        // Three minutes, with one tick each second.
        timer = object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendCode.isEnabled = false
                // For example, 125400 ms left gives floor(2.09) = 2 minutes and floor(125.4 % 60)
                // = 5 seconds, shown as 02:05.
                val minutes = floor(millisUntilFinished.toDouble() / 60000).toInt()
                val seconds = floor(millisUntilFinished.toDouble() / 1000 % 60).toInt()
                resendCode.text = String.format("%1\$02d:%2\$02d", minutes, seconds)
            }

            override fun onFinish() {
                resendCode.isEnabled = true
                resendCode.setText(R.string.resend_code)
            }
        }
        // Disables the button and shows the full 03:00 label at once, without waiting for the
        // first tick.
        resendCode.isEnabled = false
        val minutes = floor(180000.0 / 60000).toInt()
        val seconds = floor(180000.0 / 1000 % 60).toInt()
        resendCode.text = String.format("%1\$02d:%2\$02d", minutes, seconds)
        // The code is sent again; its result comes back through errorState.
        resendCode.setOnClickListener {
            // Loading is posted before the request, so observers of otpState see the pending state
            // first.
            viewModel.otpState.value = Resource.Loading()
            viewModel.sendOTP.execute(SendOtpUseCase.Params(loginData), VerifyOtpCallback(viewModel, viewModel.appExceptionFactory))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return createContentView(inflater.context, R.layout.fragment_verification, 0, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps ticks from writing to views that are gone.
        timer?.cancel()
    }

    override fun onScreenReady() {
        appCompatDelegate?.show()
        appCompatDelegate?.setDisplayHomeAsUpEnabled(false)
        appCompatDelegate?.setTitle(R.string.verification)
    }

    fun showErrorDialog(
        errorMessage: String,
        ok: () -> Unit
    ) {
        // Does nothing when the fragment is detached and activity is null.
        activity?.let { ctx ->
            MaterialAlertDialogBuilder(ctx).run {
                setTitle(R.string.error)
                setMessage(errorMessage)
                // Not cancelable, so the dialog closes only through OK, which always runs ok.
                setCancelable(false)
                setPositiveButton(android.R.string.ok) { _, _ -> ok() }
                show()
            }
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
