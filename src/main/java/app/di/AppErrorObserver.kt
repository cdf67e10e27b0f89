/*
 * Single observer base that turns any error into an AppException with the injected factory and
 * passes it to the subclass's onAppError; handling success stays with subclasses.
 */
package app.di

import app.error.AppExceptionFactory
import io.reactivex.observers.DisposableSingleObserver as AtomicSubscriber
import com.ixvadex.cablevision.exception.AppException

abstract class AppErrorObserver<T>(private val appExceptionFactory: AppExceptionFactory) : AtomicSubscriber<T>() {

    protected abstract fun onAppError(exception: AppException)

    override fun onError(throwable: Throwable) {
        onAppError(appExceptionFactory.toAppException(throwable))
    }

    fun onComplete() {

    }
}
