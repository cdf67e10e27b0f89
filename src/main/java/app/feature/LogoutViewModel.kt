package app.feature

import app.di2.Resource
import app.di2.SingleLiveEvent

import app.error.AppExceptionFactory

import app.logout.LogoutUseCase

import app.webview.BaseViewModel

class LogoutViewModel(private val logout: LogoutUseCase, private val appExceptionFactory: AppExceptionFactory) : BaseViewModel() {

    private val logoutState = SingleLiveEvent<Resource<Unit>>()

    /**
     * Only disposes the logout use case; logoutState is not posted here.
     */
    override fun onCleared() {
        logout.dispose()
    }
}
