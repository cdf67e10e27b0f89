package usecase

import app.di.AppErrorObserver
import app.di.SingleUseCase

/**
 * One run of a use case with its arguments: execute() posts the loading state, then runs the use
 * case with the observer that the subclass makes.
 */
abstract class UseCaseTask(private val useCase: SingleUseCase<*, *>, private val args: Any?) {

    abstract fun createObserver(): AppErrorObserver<*>

    abstract fun postLoading()

    @Suppress("UNCHECKED_CAST")
    fun execute() {
        postLoading()
        (useCase as SingleUseCase<Any?, Any?>).execute(args, createObserver() as AppErrorObserver<Any?>)
    }
}
