/*
 * Sends a signed profile-deletion request built from session values and the current timestamp. The
 * result passes through handleErrors and ResultMapper before it is emitted as a String.
 */
package app.factory

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.SignatureHelper
import api.body.ProfileRequestBody

internal class SessionUseCase(
  dispatcherProvider: DispatcherProvider,
  private val api: MobileAppApi,
  private val session: OrderRecord,
  exceptionFactory: AppExceptionFactory
) : BaseUseCase<String, Unit>(dispatcherProvider, api, session, exceptionFactory) {

  public override fun createSingle(params: Unit): Observable<String> {
    // The result of ResultMapper is cast to String, so a value of any other type throws
    // ClassCastException and fails the Single.
    return withCurrentTimestamp { time: String ->
      val signature: String = SignatureHelper.sign(
        *arrayOf(
          "SIGNING_SECRET_PLACEHOLDER", session.amount, "API_KEY_PLACEHOLDER", time,
          session.statusText
        )
      )

      api.deleteProfile(
        ProfileRequestBody(
          timestamp = time,
          signature = signature,
          accessKey = session.amount,
          profileId = session.date
        )
      )
    }.handleErrors().map { ResultMapper(0, this).apply(it) as String }
  }
}
