/*
 * Holds the add-existing-account flow. SubmitAddAccountAction posts the add result into
 * addAccountState, and AddAccountResultHandler stores the returned accountId.
 * LoadCustomerInfoAction reads that id to fill customerInfoState, and onCleared disposes all three
 * use cases.
 */
package app.home

import app.account.GetCustomerInfoUseCase
import app.account.SendCodeUseCase
import app.account.UpdateCustomerInfoUseCase
import app.api.response.CustomerInfoDTO
import app.api.response.MouhafazaDto as LocationInfo
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.webview.BaseViewModel

class AddExistingAccountViewModel(
    val addExistingAccount: SendCodeUseCase,
    val accountGetCustomerInfo: GetCustomerInfoUseCase,
    val accountUpdateCustomerInfo: UpdateCustomerInfoUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {
    override fun onCleared() {
        addExistingAccount.dispose()
        accountGetCustomerInfo.dispose()
        accountUpdateCustomerInfo.dispose()
    }

    val addAccountState = SingleLiveEvent<Resource<Pair<Long, Boolean>>>()

    val customerInfoState =
        SingleLiveEvent<Resource<Pair<CustomerInfoDTO, List<LocationInfo>>>>()

    val updateState = SingleLiveEvent<Resource<kotlin.Unit>>()

    /**
     * Stays 0 until AddAccountResultHandler sets it; loading before then sends Params(0).
     */
    var accountId = 0L

    /** Loads the account's customer info with the cities into [customerInfoState]. */
    fun loadCustomerInformation() = LoadCustomerInfoAction(this).invoke()
}
