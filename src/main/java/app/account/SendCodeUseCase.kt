/*
 * Adds an account through the mobile API from a number, a location and an account name. The body
 * carries a timestamp, a signature, the session amount and date, and the three caller fields.
 * Failures go through handleErrors before the result is mapped with ErrorMapper.
 */
package app.account

import api.body.AccountAddBody
import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.SignatureHelper

class SendCodeUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    exceptionFactory: AppExceptionFactory
) : BaseUseCase<Any, SendCodeUseCase.Params>(executionSchedulers, api, session, exceptionFactory) {

    override fun createSingle(params: Params): Observable<Any> {
        return defer {
            // One timestamp value is used for both the signature and the body. The signature
            // covers the package name, session amount and status text, the timestamp and
            // accountName. Number, location and session.date are sent but not signed, so changing
            // them leaves the signature unchanged.
            withCurrentTimestamp { currentTimestamp ->
                api.addAccount(
                    AccountAddBody(
                        currentTimestamp,
                        SignatureHelper.sign(
                            packageName,
                            "YOUR_SIGNATURE_SECRET",
                            session.amount,
                            session.statusText,
                            currentTimestamp,
                            params.accountName
                        ),
                        session.amount,
                        session.date,
                        params.number,
                        params.location,
                        params.accountName
                    )
                )
            }
        }.handleErrors().map(ErrorMapper(0))
    }


    /**
     * Caller input for one add-account request. All three fields are non-null strings, and the
     * body passes them through unchanged.
     */
    data class Params(
        val number: String,
        val location: String,
        val accountName: String,
    )

}
