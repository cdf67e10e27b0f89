/*
 * Holds the use cases and one-shot result events for the add-existing-account screen;
 * AddExistingAccountAction and ForgetPasswordAction run the use cases against this model.
 */
package app.iptv.purchase

import app.api.response.IptvAccountAddedResponse
import app.basket.data.CreateRequestUseCase
import app.basket.data.LoginUseCase
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.webview.BaseViewModel

class AddExistingIptvViewModel(
    val addExistingIPTVUseCase: CreateRequestUseCase,
    val forgetPasswordUseCase: LoginUseCase,
    val appExceptionFactory: AppExceptionFactory,
) : BaseViewModel() {
    /**
     * Each action passes its event to executeWith as the target for that request's Resource
     * outcome.
     */
    val addResult = SingleLiveEvent<Resource<IptvAccountAddedResponse>>()
    val forgetPasswordResult = SingleLiveEvent<Resource<String>>()

    /**
     * Disposes the add-account and forgot-password use cases when the model is cleared.
     */
    override fun onCleared() {
        addExistingIPTVUseCase.dispose()
        forgetPasswordUseCase.dispose()
    }
}
