/*
 * Requests the city list from the mobile API and maps the reply to a list of MouhafazaDto. It
 * takes no parameters, because every input comes from the session or the base class. The request
 * is built inside defer and withCurrentTimestamp, and the timestamp that lambda receives is sent
 * in the body and also signed.
 */
package app.account

import api.body.GetCitiesBody
import app.api.BaseUseCase
import app.api.response.MouhafazaDto
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.SignatureHelper

class FetchNotificationsUseCase(
    executionSchedulers: DispatcherProvider,
    private val mobileAppApi: MobileAppApi,
    private val session: OrderRecord,
    exceptionFactory: AppExceptionFactory
) : BaseUseCase<List<MouhafazaDto>, Unit>(executionSchedulers, mobileAppApi, session, exceptionFactory) {

    override fun createSingle(params: Unit): Observable<List<MouhafazaDto>> {
        return defer {
        // The signature covers the package name, the timestamp, session.amount and
        // session.statusText. session.amount also goes into the body unsigned.
        withCurrentTimestamp { currentTimestamp ->
            mobileAppApi.getCities(
                    GetCitiesBody(
                        currentTimestamp,
                        SignatureHelper.sign(
                            "YOUR_SIGNATURE_SECRET",
                            currentTimestamp,
                            packageName,
                            session.amount,
                            session.statusText
                        ),
                        session.amount
                    )
                )
            }
        }.map(ListMapper(1)) as Observable<List<MouhafazaDto>>
    }

}
