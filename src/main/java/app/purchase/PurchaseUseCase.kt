/*
 * Fetches the list of cities for scooters. It signs the current timestamp with the session's
 * access key and status text, calls getScooterCities, and returns the city list, or an empty list
 * when the response carries none.
 */
package app.purchase

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.api.response.CazaDTO
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.SignatureHelper.sign
import api.body.GetCitiesForScooterBody
import javax.inject.Inject

class PurchaseUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<List<CazaDTO>, Unit>(
    executionSchedulers,
    api,
    session,
    appExceptionFactory
) {
    override fun createSingle(params: Unit): Observable<List<CazaDTO>> {
        return defer {
            withCurrentTimestamp { timestamp ->
                val hash: String = sign(
                    "SIGNATURE_SALT_PLACEHOLDER",
                    timestamp,
                    "APP_KEY_PLACEHOLDER",
                    session.amount,
                    session.statusText
                )

                // The body takes the timestamp, the signature, the access key (session.amount) and
                // session.date in that order; unlike the duration renewal, no handleErrors step is
                // applied to this result.
                api.getScooterCities(GetCitiesForScooterBody(timestamp, hash, session.amount, session.date))
            }
        }.map { it.cazaList.orEmpty() }
    }
}
