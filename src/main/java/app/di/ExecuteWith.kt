package app.di

import androidx.lifecycle.MutableLiveData
import app.di2.Resource
import app.error.AppExceptionFactory

/**
 * Runs this use case with [params] as a [LiveUseCaseTask] into [liveData]; [onRetry] travels with
 * error results and [onSuccess] runs after the success is posted.
 */
fun <T, Params> SingleUseCase<T, in Params>.executeWith(
    params: Params,
    liveData: MutableLiveData<Resource<T>>,
    exceptionFactory: AppExceptionFactory,
    onRetry: (() -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
) {
    object : LiveUseCaseTask<T, Params>(this, params, liveData, exceptionFactory, onRetry) {
        override fun onPostSuccess(response: T) {
            onSuccess?.invoke(response)
        }
    }.execute()
}
