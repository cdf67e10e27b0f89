/*
 * Deletes one account through the mobile API and emits that account's id on success. A timestamp
 * from withCurrentTimestamp is signed together with session values and the id, and the response's
 * success flag decides the result.
 */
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
  private val api: MobileAppApi,
  private val session: OrderRecord,
  exceptionFactory: AppExceptionFactory
) : BaseUseCase<Long, AccountUseCase.Params>(dispatcherProvider, api, session, exceptionFactory) {

  override fun createSingle(params: Params): Observable<Long> {
    // The values go to sign in this exact order, which differs from the order used by the other
    // use cases in this package.
    return withCurrentTimestamp { time: String ->
      val signature: String = SignatureHelper.sign(
        *arrayOf(
          "SIGNING_SECRET_PLACEHOLDER", session.amount, session.statusText, params.accountId.toString(),
          time, "API_KEY_PLACEHOLDER"
        )
      )

      api.deleteAccount(
        AccountDeleteBody(
          timestamp = time,
          accountId = params.accountId,
          signature = signature,
          accessKey = session.amount,
          profileId = session.date
        )
      )
    }.map { it.success == true }.map { success: Boolean ->
      if (success) {
        params.accountId
      } else {
        // Calling error inside map throws IllegalStateException, so the Single fails. A null
        // success also ends here, because the earlier map compares it with true.
        error("Operation failed")
      }
    }
  }


  data class Params(val accountId: Long)
}
