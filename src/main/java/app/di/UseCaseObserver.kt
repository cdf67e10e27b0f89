/*
 * Applies a use case's outcome to its task. On success it runs the pre hook, publishes
 * Resource.Success, then runs the post hook. On an app error it publishes KeyExpired or Error.
 */
package app.di

import app.di2.Resource
import app.error.AppExceptionFactory
import com.ixvadex.cablevision.exception.AppException

class UseCaseObserver(
    private val task: LiveUseCaseTask<Any?, Any?>,
    exceptionFactory: AppExceptionFactory
) : AppErrorObserver<Any?>(exceptionFactory) {

    override fun onSuccess(response: Any) {
        task.onPreSuccess(response)
        task.liveData.value = (Resource.Success(response))
        task.onPostSuccess(response)
    }

    /**
     * Both error states carry the exception message, with null turned into an empty string, plus
     * the task's onCompleted callback.
     */
    override fun onAppError(appException: AppException) {
        task.liveData.value = (
            if (appException.code == 13) {
                // Key expired
                Resource.KeyExpired(appException.message.orEmpty(), task.onCompleted)
            } else {
                Resource.Error(appException.message.orEmpty(), task.onCompleted)
            }
        )
    }
}
