/*
 * Holds the use cases for loading contact options and for sending an inquiry, and exposes each
 * outcome as a single-delivery event of Resource values.
 */
package app.contactus

import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.usecase.GetContactUsData
import app.usecase.SendContactUsUseCase
import app.webview.BaseViewModel

class ContactUsViewModel(val getData: GetContactUsData,
                         val sendContactUs: SendContactUsUseCase,
                         val appExceptionFactory: AppExceptionFactory) : BaseViewModel() {
    /**
     * Filled by LoadDataAction.
     */
    val dataState = SingleLiveEvent<Resource<ContactUsData>>()
    /**
     * Filled by SendInquiryAction.
     */
    val sendState = SingleLiveEvent<Resource<Unit>>()

    /**
     * Releases both use cases when the view model is cleared.
     */
    override fun onCleared() {
        getData.dispose()
        sendContactUs.dispose()
    }
}
