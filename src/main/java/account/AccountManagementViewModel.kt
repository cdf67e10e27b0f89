/*
 * Holds the account-management screen's state. This is a persistent account list, plus one-shot
 * events for details, selection, edit and delete results. It also holds the four use cases, which
 * it releases when cleared.
 */
package account

import androidx.lifecycle.MutableLiveData
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.factory.AccountUseCase
import app.factory.AccountUseCase2
import app.factory.LocationReceiverUseCase
import app.factory.ProfileUseCase
import app.api.response.SubscriptionInfo as ManagedAccount
import app.api.response.AccountDetails as ManagedAccountDetails
import app.webview.BaseViewModel

internal class AccountManagementViewModel(val getAccountsForManagement: ProfileUseCase,
                                 val getAccountsDetails: AccountUseCase2,
                                 val editAccount: LocationReceiverUseCase,
                                 val deleteAccount: AccountUseCase,
                                 val appExceptionFactory: AppExceptionFactory) : BaseViewModel() {


    /**
     * This is a plain MutableLiveData, so a newly attached observer receives the latest list
     * again.
     */
    val accounts = MutableLiveData<Resource<List<ManagedAccount>>>()

    /**
     * The details payload inside the Resource may be null.
     */
    val accountDetailsState = SingleLiveEvent<Resource<ManagedAccountDetails?>>()

    /**
     * Disposes every injected use case so that none of them outlives the view model.
     */
    override fun onCleared() {
        getAccountsForManagement.dispose()
        getAccountsDetails.dispose()
        editAccount.dispose()
        deleteAccount.dispose()
    }


    val selectedAccountEvent: SingleLiveEvent<ManagedAccountDetails> = SingleLiveEvent()
    /**
     * This field is not observed. It keeps the current selection alongside selectedAccountEvent.
     */
    var selectedAccount: ManagedAccountDetails? = null

    val editResult = SingleLiveEvent<Resource<Long>>()

    val deleteResult = SingleLiveEvent<Resource<Long>>()
}
