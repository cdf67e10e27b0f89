/*
 * Runs the logout use case and publishes its outcome through a single-shot live event that
 * observers receive once.
 */
package app.feature

import app.di2.Resource
import app.di2.SingleLiveEvent
import app.di.LiveUseCaseTask

import app.error.AppExceptionFactory

import app.logout.LogoutUseCase

import app.webview.BaseViewModel

class LogoutViewModel(private val logout: LogoutUseCase, private val appExceptionFactory: AppExceptionFactory) : BaseViewModel() {

    val logoutState = SingleLiveEvent<Resource<Any>>()

    /** Logs out on both servers; the result goes to [logoutState]. */
    fun logout() {
        LiveUseCaseTask(logout, Unit, logoutState, appExceptionFactory, {}).execute()
    }

    /**
     * Disposes the logout use case when the view model is cleared.
     */
    override fun onCleared() {
        logout.dispose()
    }
}
