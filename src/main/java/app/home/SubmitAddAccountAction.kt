package app.home

import app.account.SendCodeUseCase
import app.di.LiveUseCaseTask
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.AddExistingAccountFragment
import v7.TextInputUtils

class SubmitAddAccountAction(
    val fragment: AddExistingAccountFragment
) : () -> kotlin.Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel.value
        val smartCardNumber =
            TextInputUtils.getText(fragment.findCachedViewById(R.id.smartCardNumberLayout) as TextInputLayout)
        val accountName =
            TextInputUtils.getText(fragment.findCachedViewById(R.id.accountNameLayout) as TextInputLayout)
        val locationName =
            TextInputUtils.getText(fragment.findCachedViewById(R.id.locationLayout) as TextInputLayout)

        LiveUseCaseTask(
            viewModel.addExistingAccount,
            SendCodeUseCase.SendCodeParams(smartCardNumber, locationName, accountName),
            viewModel.addAccountState,
            viewModel.appExceptionFactory,
            null
        ).execute()
    }
}
