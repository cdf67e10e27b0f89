/*
 * Runs the account update use case with no retry action. On success it refreshes the locally held
 * account instead of reloading it: the selected account is copied with the new name, location
 * value, description and receivers, then posted on selectedAccountEvent.
 */
package account

import app.di.LiveUseCaseTask
import app.factory.LocationReceiverUseCase as AccountUpdateUseCase
import app.api.response.AdditionalReceiverDto2
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory

internal class ProfileUpdateTask(
    private val viewModel: AccountManagementViewModel,
    private val accountNumber: Long,
    private val accountName: String,
    private val associatedCvValue: String,
    private val accountDescription: String,
    private val additionalReceivers: List<AdditionalReceiverDto2>,
    useCase: AccountUpdateUseCase, params: AccountUpdateUseCase.Params,
    liveData: SingleLiveEvent<Resource<Long>>,
    exceptionFactory: AppExceptionFactory
) : LiveUseCaseTask<Long, AccountUpdateUseCase.Params>(useCase, params, liveData, exceptionFactory, null) {

    override fun onPostSuccess(result: Long) {
        // The !! requires a selected account to be set before the update succeeds; otherwise this
        // line throws.
        val accountDetails = viewModel.selectedAccount!!
        viewModel.selectedAccount = accountDetails.copy(
            title = accountName,
            locationValue = associatedCvValue,
            locationDescriptionValue = accountDescription,
            tvList = additionalReceivers
        )

        viewModel.selectedAccountEvent.postValue(viewModel.selectedAccount)
    }
}
