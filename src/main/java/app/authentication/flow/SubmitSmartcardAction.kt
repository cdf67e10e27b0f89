package app.authentication.flow

import com.ixvadex.cablevision.features.authentication.RegisterSmartcardFragment
import app.account.SendCodeUseCase
import app.di.LiveUseCaseTask
import app.util.TextInputUtils

internal class SubmitSmartcardAction(private val fragment: RegisterSmartcardFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = with(fragment) { viewModel.value as RegistrationViewModel }
        with(fragment) {
            // Sends the smartcard number, location and account name as typed. The result goes to
            // toggleEvent, and no retry action is given.
            LiveUseCaseTask(
                viewModel.addExistingAccount,
                SendCodeUseCase.SendCodeParams(
                    requireView().smartCardNumberLayout.text,
                    requireView().locationLayout.text,
                    requireView().accountNameLayout.text
                ),
                viewModel.toggleEvent,
                viewModel.appExceptionFactory
            ).run()
        }
    }
}
