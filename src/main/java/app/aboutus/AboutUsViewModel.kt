package app.aboutus

import androidx.lifecycle.MutableLiveData
import app.di2.Resource
import app.dto.AboutUsDTO
import app.error.AppExceptionFactory
import app.webview.BaseViewModel
import api.usecase.ApiUseCase

internal class AboutUsViewModel(val getData: ApiUseCase, val appExceptionFactory: AppExceptionFactory) : BaseViewModel() {

    /**
     * About us information.
     */
    val data: MutableLiveData<Resource<AboutUsDTO>> = MutableLiveData()


    /** Loads the about us data into [data]. */
    fun load() = LoadAboutUsDataAction(this).invoke()

    /**
     * After onCleared, disposing getData keeps pending results from being posted into data.
     */
    override fun onCleared() {
        // Stop subscriptions.
        getData.dispose()
    }

}
