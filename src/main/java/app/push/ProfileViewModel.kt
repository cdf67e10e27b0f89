/*
 * Runs two use cases for a screen and publishes their outcomes through one-shot live events.
 * validateProfile reports a status pair, posting Loading first only when a session exists.
 * requestAccess always posts Loading, then success, a retryable error, or an error code. Each
 * result is posted from the use case's observer callback, and both use cases are disposed when the
 * ViewModel is cleared.
 */
package app.push

import app.access.FetchAccessUseCase
import app.account.StatusCodeUseCase
import app.di.AppErrorObserver
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.webview.BaseViewModel
import com.ixvadex.cablevision.exception.AppException

class ProfileViewModel(
    private val fetchAccess: FetchAccessUseCase,
    private val profileValidate: StatusCodeUseCase,
    private val appExceptionFactory: AppExceptionFactory,
    private val session: OrderRecord
) : BaseViewModel() {

    val accessResult = SingleLiveEvent<Resource<Unit>>()

    /**
     * The first value is a status: 1 means valid; 0 means not logged in or session cleared; 2
     * means session cleared, with the message in the second value.
     */
    val validationResult = SingleLiveEvent<Resource<Pair<Int, String?>>>()

    /**
     * Carries the -101 and -100 codes from requestAccess in place of an accessResult error.
     */
    val errorCode = SingleLiveEvent<Int>()

    override fun onCleared() {
        fetchAccess.dispose()
        profileValidate.dispose()
    }

    fun validateProfile() {

        // Without a login, no use case runs and status 0 is posted directly.
        if (session.isLoggedIn()) {

            validationResult.postValue(Resource.Loading())

            profileValidate.execute(
                Unit,
                object : AppErrorObserver<Any>(
                    appExceptionFactory
                ) {

                    override fun onSuccess(statusCode: Any) {

                        validationResult.postValue(Resource.Success(Pair(1, null)))
                    }

                    override fun onAppError(e: AppException) {

                        // Codes other than 0, 1 and 3 post an Error whose retry action runs
                        // validateProfile again.
                        validationResult.postValue(
                            when (e.code) {

                                // Codes 0, 1 and 3 all clear the session before their result is
                                // posted.
                                0,
                                1 -> {

                                    session.clear()

                                    Resource.Success(Pair(0, null))
                                }

                                3 -> {

                                    session.clear()

                                    Resource.Success(Pair(2, e.message))
                                }

                                else -> Resource.Error<Pair<Int, String?>>(
                                    e.message.orEmpty()
                                ) { validateProfile() }
                            }
                        )
                    }
                }
            )

        }else {

            validationResult.postValue(Resource.Success(Pair(0, null)))
        }
    }

    fun requestAccess(accessTokenRequired: Boolean) {

        fetchAccess.clear()

        accessResult.postValue(Resource.Loading())

        fetchAccess.execute(
            FetchAccessUseCase.Params(accessTokenRequired),
            object : AppErrorObserver<Unit>(
                appExceptionFactory
            ) {

                override fun onSuccess(t: Unit) {

                    accessResult.postValue(Resource.Success(Unit))
                }

                override fun onAppError(e: AppException) {

                    // For -101 and -100, only errorCode is posted, so accessResult stays at
                    // Loading. Other codes post an Error that retries with the same
                    // accessTokenRequired flag.
                    when (e.code) {

                        -101 -> {

                            errorCode.postValue(-101)
                        }

                        -100 -> {

                            errorCode.postValue(-100)
                        }

                        else -> accessResult.postValue(
                            Resource.Error(
                                e.message.orEmpty()
                            ) { requestAccess(accessTokenRequired) }
                        )
                    }
                }
            })
    }
}
