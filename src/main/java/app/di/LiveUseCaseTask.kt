package app.di

import app.di2.Resource
import app.error.AppExceptionFactory
import usecase.UseCaseTask
import androidx.lifecycle.MutableLiveData

/**
 * Publishes loading, success and error states of one use case run to liveData. onCompleted travels
 * with error results.
 */
open class LiveUseCaseTask<T : Any?, Params : Any?>(
    useCase: SingleUseCase<T, in Params>,
    args: Params,
    val liveData: MutableLiveData<Resource<T>>,
    val exceptionFactory: AppExceptionFactory,
    val onCompleted: (() -> Unit)?
) : UseCaseTask(useCase, args) {

    final override fun createObserver(): UseCaseObserver {
        return UseCaseObserver(this as LiveUseCaseTask<Any?, Any?>, exceptionFactory)
    }

    /**
     * Called before Success is posted to liveData.
     */
    open fun onPreSuccess(response: T) {
        // Do nothing
    }

    /**
     * Called after Success is posted to liveData.
     */
    open fun onPostSuccess(response: T) {
        // Do nothing
    }

    final override fun postLoading() {
        liveData.value = Resource.Loading()
    }
}
