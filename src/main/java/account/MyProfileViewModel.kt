/*
 * Holds the use cases for loading, updating and deleting the profile. It also holds the one-shot
 * events the profile screen observes for loaded data, update results and messages. onCleared
 * clears all three use cases.
 */
package account

import app.factory.AddMoneyUseCase as PlainUseCase
import app.factory.AddressUseCase
import app.factory.SessionUseCase
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.webview.BaseViewModel
import app.di2.Resource

internal class MyProfileViewModel(
    val getProfileData : PlainUseCase,
    val updateProfileData: AddressUseCase,
    val deleteProfileUseCase: SessionUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel(){

    val profileState = SingleLiveEvent<Resource<ProfileData>>()

    val updateState = SingleLiveEvent<Resource<Unit>>()

    val messageState = SingleLiveEvent<Resource<String>>()

    override fun onCleared() {
        getProfileData.clear()
        updateProfileData.clear()
        deleteProfileUseCase.clear()
    }
}
