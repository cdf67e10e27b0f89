/*
 * Handles the submit action on the stream fragment. When a receiver is selected, it reads the
 * trimmed name and email fields into the fragment's pending values and runs claimPromotion with
 * them, publishing into verificationState. Otherwise it shows a message asking the user to pick an
 * account.
 */
package promotion.osn

import activation.AccountLinkUseCase
import app.di.LiveUseCaseTask
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.promotion.OsnStreamFragment

class SubmitHandler(private val fragment: OsnStreamFragment) :
    Function0<Unit> {

    override fun invoke() {
        if (fragment.selectedReceiver != null) {
            // The values are stored on the fragment, not in locals, because ViewStateObserver
            // reads them after a success to build the navigation arguments.
            fragment.pendingValue1 = fragment.requireView()
                .findViewById<TextInputLayout>(R.id.firstNameLayout).run {
                    // A missing EditText or text becomes an empty string, so "  Ann " gives "Ann"
                    // and an absent field gives "".
                    editText?.text?.toString()?.trim().orEmpty()
                }
            fragment.pendingValue2 = fragment.requireView()
                .findViewById<TextInputLayout>(R.id.lastNameLayout).run {
                    editText?.text?.toString()?.trim().orEmpty()
                }
            fragment.pendingValue3 = fragment.requireView()
                .findViewById<TextInputLayout>(R.id.emailLayout).run {
                    editText?.text?.toString()?.trim().orEmpty()
                }
            fragment.viewModel.run {
                // The last argument is null, whereas ReloadAccountsHandler passes a new handler as
                // its retry action.
                LiveUseCaseTask(
                    this.claimPromotion,
                    AccountLinkUseCase.Params(
                        selectedAccountSmartCard = fragment.selectedReceiver?.serialNumber ?: "",
                        firstName = fragment.pendingValue1,
                        lastName = fragment.pendingValue2,
                        email = fragment.pendingValue3
                    ),
                    this.verificationState,
                    this.appExceptionFactory,
                    null
                ).execute()
            }
        } else {
            fragment.showActivityMessage(fragment.getString(R.string.please_select_account))
        }
    }
}
