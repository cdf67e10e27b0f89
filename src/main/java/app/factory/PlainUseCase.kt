/*
 * Registers for push notifications by sending a timestamped request. handleResponse then decides
 * the Boolean result.
 */
package app.factory

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord

internal class PlainUseCase(
  dispatcherProvider: DispatcherProvider,
  api: MobileAppApi,
  session: OrderRecord,
  exceptionFactory: AppExceptionFactory
) : BaseUseCase<Boolean, Unit>(dispatcherProvider, api, session, exceptionFactory) {

  override fun createSingle(params: Unit): Observable<Boolean> {
    // The only data sent is the timestamp string passed to this lambda.
    return withCurrentTimestamp { time: String ->
      api.registerForNotifications(PushNotificationRequest(time = time))
    }.flatMap { handleResponse(it) }
  }
}
