/*
 * Validates the current profile using only session data, so params is Unit and callers pass
 * nothing. The body holds the timestamp, a signature, and the session amount, date and subtitle.
 * The reply is mapped with ModelMapper.
 */
package app.account

import api.body.ProfileValidateBody
import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.SignatureHelper

class StatusCodeUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    exceptionFactory: AppExceptionFactory
) : BaseUseCase<Any, Unit>(executionSchedulers, api, session, exceptionFactory) {

    override fun createSingle(params: Unit): Observable<Any> {
        return defer {
            // The same timestamp is signed and sent. The signature covers the package name, that
            // timestamp, and the session amount, status text and subtitle. session.date is sent
            // without being signed.
            withCurrentTimestamp { currentTimestamp ->
                api.validateProfile(
                    ProfileValidateBody(
                        currentTimestamp,
                        SignatureHelper.sign(
                            packageName,
                            currentTimestamp,
                            "YOUR_SIGNATURE_SECRET",
                            session.amount,
                            session.statusText,
                            session.subtitle
                        ),
                        session.amount,
                        session.date,
                        session.subtitle
                    )
                )
            }
        }.map(ModelMapper(0))
    }

}
