/*
 * Reads the smart card number, account name and location from the form, then runs the add-account
 * use case with them and posts the outcome into addAccountState.
 */
package app.home

import app.account.SendCodeUseCase
import app.di.LiveUseCaseTask
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.AddExistingAccountFragment
import app.di.SingleUseCase
import app.text.TextInputUtils

class SubmitAddAccountAction(
    val fragment: AddExistingAccountFragment
) : () -> kotlin.Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel.value
        val smartCardNumber =
            TextInputUtils.requireText(fragment.findCachedViewById(R.id.smartCardNumberLayout) as TextInputLayout)
        val accountName =
            TextInputUtils.requireText(fragment.findCachedViewById(R.id.accountNameLayout) as TextInputLayout)
        val locationName =
            TextInputUtils.requireText(fragment.findCachedViewById(R.id.locationLayout) as TextInputLayout)

        // The cast fixes the result type to the (accountId, hasError) pair that
        // AddAccountResultHandler takes. Params take the card number, then location, then account
        // name, which differs from the order of the reads above. The final {} does nothing.
        LiveUseCaseTask(
            @Suppress("UNCHECKED_CAST")
            (viewModel.addExistingAccount as SingleUseCase<Pair<Long, Boolean>, SendCodeUseCase.Params>),
            SendCodeUseCase.Params(smartCardNumber, locationName, accountName),
            viewModel.addAccountState,
            viewModel.appExceptionFactory,
            {}
        ).execute()
    }
}
