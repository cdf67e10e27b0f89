package account

import app.di.LiveUseCaseTask
import app.data2.ManagedAccountDetails
import app.data2.ManagedAccountDetails.Receiver
import app.api.AccountUpdateUseCase
import app.api.response.AdditionalReceiverDto2
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory

/**
 * After a successful update, the cached account details are rebuilt from the submitted values, not
 * fetched again.
 */
class ProfileUpdateTask(
    private val viewModel: AccountManagementViewModel,
    private val accountNumber: Long,
    private val accountName: String,
    private val associatedCvValue: String,
    private val accountDescription: String,
    private val additionalReceivers: List<AdditionalReceiverDto2>,
    useCase: AccountUpdateUseCase, params: AccountUpdateUseCase.Params,
    liveData: SingleLiveEvent<Resource<Long>>,
    exceptionFactory: AppExceptionFactory
) : LiveUseCaseTask<Long>(useCase, params, liveData, exceptionFactory, null) {

    override fun onPostSuccess(result: Long) {
        // accountDetails must be set before the update finishes, or this throws.
        val accountDetails = viewModel.accountDetails!!
        // A null receiver name becomes an empty string, and null additional data becomes an empty
        // list.
        val activePackages = additionalReceivers.map {
            Receiver(
                it.receiverId,
                it.receiverName ?: "",
                it.additionalData ?: emptyList()
            )
        }
        val associated = additionalReceivers.map {
            Receiver(
                it.receiverId,
                it.receiverName ?: "",
                it.additionalData ?: emptyList()
            )
        }
        // Fields that were not edited, including the account id and the titles, are copied from
        // the previous details.
        viewModel.accountDetails = ManagedAccountDetails(
            accountNumber,
            accountName,
            accountDetails.accountId,
            associatedCvValue,
            accountDescription,
            accountDetails.accountInfo,
            accountDetails.location,
            accountDetails.locationDescription,
            accountDetails.address,
            activePackages,
            associated,
            accountDetails.locationTitle,
            accountDetails.locationDescriptionTitle,
            accountDetails.activePackagesTitle,
            accountDetails.associatedTitle
        )

        // postValue can be called from any thread; observers receive the rebuilt details.
        viewModel.selectedAccountEvent.postValue(viewModel.accountDetails)
    }
}
