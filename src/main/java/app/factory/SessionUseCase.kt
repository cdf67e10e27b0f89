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
  api: MobileAppApi,
  session: OrderRecord,
  exceptionFactory: AppExceptionFactory
) : BaseUseCase<Unit, Boolean>(dispatcherProvider, api, session, exceptionFactory) {

  public override fun createSingle(params: Unit): Observable<Boolean> {
    // The signed values and their order differ from the account deletion request. Each request
    // builds its own list.
    return withCurrentTimestamp { time: String ->
      val signature: String = SignatureHelper.sign(
        *arrayOf(
          "SIGNING_SECRET_PLACEHOLDER", session.amount, "API_KEY_PLACEHOLDER", time,
          session.statusText
        )
      )

      api.deleteProfile(
        ProfileRequestBody(
          time = time,
          sign = signature,
          amount = session.amount,
          date = session.date
        )
      )
    }.map { success: Boolean ->
      if (success) {
        true
      } else {
        error("Operation failed")
      }
    }
  }
}
