/*
 * Submits the smartcard form. The smartcard number, location and account name fields become
 * SendCodeUseCase.Params and run through the view model's addExistingAccount use case. The result
 * is posted to toggleEvent, and an empty lambda is the final argument.
 */
package app.authentication.flow

import com.ixvadex.cablevision.features.authentication.RegisterSmartcardFragment
import app.account.SendCodeUseCase
import app.di.LiveUseCaseTask
import app.di.SingleUseCase
import app.ui.text
import kotlinx.android.synthetic.main.fragment_register_smartcard.view.*

internal class SubmitSmartcardAction(private val fragment: RegisterSmartcardFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        with(fragment) {
            LiveUseCaseTask(
                // AccountAdd's reply maps to (account id, verification needed).
                @Suppress("UNCHECKED_CAST")
                (viewModel.addExistingAccount as SingleUseCase<Pair<Long, Boolean>, SendCodeUseCase.Params>),
                SendCodeUseCase.Params(
                    requireView().smartCardNumberLayout.text,
                    requireView().locationLayout.text,
                    requireView().accountNameLayout.text
                ),
                viewModel.toggleEvent,
                viewModel.appExceptionFactory
            ) {}.execute()
        }
    }
}
