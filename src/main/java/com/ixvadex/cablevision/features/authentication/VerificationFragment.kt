package com.ixvadex.cablevision.features.authentication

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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import extensions.observe
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.android.synthetic.main.fragment_verification.*

class VerificationFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by activityViewModels<RegisterViewModel> { viewModelFactory }
    private val sharedViewModel by navArgs<VerificationFragmentArgs>()

    private val loginData by lazy { sharedViewModel.mobileNumber }

    private var timer: CountDownTimer? = null

    // Each otpState emission rebuilds and starts a fresh three-minute countdown.
    override fun C(bundle: Bundle?) {
        super.C(bundle)

        observe(viewModel.errorState) { errorMsg ->
            showErrorDialog(errorMessage = errorMsg, ok = {})
        }

        observe(viewModel.otpState) {
            startResendTimer()
            timer?.start()
        }
        // Builds the timer before it is started below.
        startResendTimer()
        verify.setOnClickListener {
            viewModel.verifyCode(loginData)
        }
        timer?.start()
    }

    fun startResendTimer() {
        // Cancels the previous timer, so only one countdown updates the label.
        timer?.cancel()
        // 180000 ms is 3 minutes, with a tick every 1000 ms.
        timer = object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendCode.isEnabled = false
                // For 125000 ms left: 2 minutes and 5 seconds, shown as "02:05".
                val minutes = floor(millisUntilFinished.toDouble() / 60000).toInt()
                val seconds = floor(millisUntilFinished.toDouble() / 1000 % 60).toInt()
                resendCode.text = String.format("%1\$02d:%2\$02d", minutes, seconds)
            }

            override fun onFinish() {
                resendCode.isEnabled = true
                resendCode.setText(R.string.resend_code)
            }
        }
        // Shows "03:00" with the button disabled before the first tick arrives.
        resendCode.isEnabled = false
        val minutes = floor(180000.0 / 60000).toInt()
        val seconds = floor(180000.0 / 1000 % 60).toInt()
        resendCode.text = String.format("%1\$02d:%2\$02d", minutes, seconds)
        resendCode.setOnClickListener {
            viewModel.resendCode(loginData)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return createContentView(inflater.context, R.layout.fragment_verification, 0, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onTick and onFinish touch the view, so the timer must stop along with the view.
        timer?.cancel()
    }

    override fun onScreenReady() {
        getAppCompatDelegate()?.v()
        getAppCompatDelegate()?.n(false)
        getAppCompatDelegate()?.s(R.string.verification)
    }

    fun showErrorDialog(
        errorMessage: String,
        ok: () -> Unit
    ) {
        // With no activity, no dialog is shown. It is not cancelable, so only OK dismisses it and
        // runs ok.
        activity?.let { ctx ->
            MaterialAlertDialogBuilder(ctx).run {
                setTitle(R.string.error)
                setMessage(errorMessage)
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
