package app.factory

import account.ProfileData
import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord

/**
 * The profile loader of My profile: the profile (ProfileGETInfo), then the cities (GETCities), as
 * one ProfileData.
 */
internal class AddMoneyUseCase(
  dispatcherProvider: DispatcherProvider,
  val api: MobileAppApi,
  val session6: OrderRecord,
  exceptionFactory: AppExceptionFactory
) : BaseUseCase<ProfileData, Unit>(dispatcherProvider, api, session6, exceptionFactory) {

  override fun createSingle(params: Unit): Observable<ProfileData> {
    return noCodeSingle(defer { withCurrentTimestamp(NotificationRequestLambda(this)) })
      .flatMap { withCurrentTimestamp(ReceiverDetailsLambda(this, it)) }
  }
}
