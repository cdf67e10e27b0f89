/*
 * Updates the user's profile through the mobile API and reports only completion. createSingle
 * takes a timestamp from withCurrentTimestamp and signs it with session values. It then copies the
 * Params fields into a ProfileDTO and sends that DTO together with the signature and
 * session.amount as accessKey.
 */
package app.factory

import api.body.ProfileUpdateBody
import app.api.BaseUseCase
import app.api.response.ProfileDTO
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import com.google.android.gms.maps.model.LatLng
import app.util.SignatureHelper

internal class AddressUseCase(
  dispatcherProvider: DispatcherProvider,
  private val api: MobileAppApi,
  private val session: OrderRecord,
  exceptionFactory: AppExceptionFactory
) : BaseUseCase<Unit, AddressUseCase.Params>(dispatcherProvider, api, session, exceptionFactory) {

  /**
   * The trailing map discards the response body. Callers therefore learn only success or failure
   * and get no profile data back.
   */
  override fun createSingle(params: Params): Observable<Unit> {
    return withCurrentTimestamp { time: String ->
      val signature: String = SignatureHelper.sign(
        *arrayOf(
          "API_KEY_PLACEHOLDER", session.date, session.amount,
          session.statusText, "SIGNING_SECRET_PLACEHOLDER", time
        )
      )

      // mobileNumber fills both username and mobileNumber. When latLng is null, latitude and
      // longtitude are sent as null rather than as zero strings.
      api.updateProfile(
        ProfileUpdateBody(
          profile = ProfileDTO(
            profileId = session.date,
            username = params.mobileNumber,
            firstname = params.firstName,
            lastname = params.lastName,
            email = params.email,
            mobileNumber = params.mobileNumber,
            phoneNumber = params.landlineNumber,
            cityId = params.cityId,
            latitude = params.latLng?.latitude?.toString(),
            longtitude = params.latLng?.longitude?.toString(),
            address = params.street
          ),
          signature = signature,
          accessKey = session.amount,
          timestamp = time
        )
      )
    }.map { }
  }


  data class Params(
    val mobileNumber: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val latLng: LatLng?,
    val districtId: Long,
    val cityId: Long,
    val street: String,
    val subscriptionBarcode: String? = "",
    val landlineNumber: String
  )
}
