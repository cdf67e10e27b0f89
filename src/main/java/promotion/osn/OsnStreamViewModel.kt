/*
 * Holds the three use cases and the single-event states that the promotion handlers run tasks
 * against and that observers watch. It disposes of the use cases when the ViewModel is cleared.
 */
package promotion.osn

import activation.AccountLinkUseCase
import activation.ActivateWithCodeUseCase
import app.api.response.SubscriptionInfo
import app.data2.ManagedAccount
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.factory.SettingsUseCase
import app.webview.BaseViewModel

class OsnStreamViewModel(
    val getAccounts: SettingsUseCase,
    val claimPromotion: AccountLinkUseCase,
    val submitCode: ActivateWithCodeUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {
    /**
     * Filled by ReloadAccountsHandler through a LiveUseCaseTask on getAccounts.
     */
    val accountsState = SingleLiveEvent<Resource<List<SubscriptionInfo>>>()
    /**
     * Filled by SubmitHandler when it runs claimPromotion.
     */
    val verificationState = SingleLiveEvent<Resource<Boolean>>()
    val claimState = SingleLiveEvent<Resource<List<ManagedAccount>>>()

    /**
     * Disposes of each of the three use cases in turn.
     */
    override fun onCleared() {
        getAccounts.dispose()
        claimPromotion.dispose()
        submitCode.dispose()
    }

}
