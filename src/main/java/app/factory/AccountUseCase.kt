package app.factory

import api.body.AccountDeleteBody
import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.SignatureHelper

internal class AccountUseCase(
  dispatcherProvider: DispatcherProvider,
  api: MobileAppApi,
  session: OrderRecord,
  exceptionFactory: AppExceptionFactory
) : BaseUseCase<AccountUseCase.Params, Boolean>(dispatcherProvider, api, session, exceptionFactory) {

  override fun createSingle(params: Params): Observable<Boolean> {
    // The same time string goes into both the signature and the request body, so they always
    // match.
    return withCurrentTimestamp { time: String ->
      val signature: String = SignatureHelper.sign(
        *arrayOf(
          "SIGNING_SECRET_PLACEHOLDER", session.amount, session.statusText, params.accountId.toString(),
          time, "API_KEY_PLACEHOLDER"
        )
      )

      api.deleteAccount(
        AccountDeleteBody(
          time = time,
          accountId = params.accountId,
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


  data class Params(val accountId: Long)
}
