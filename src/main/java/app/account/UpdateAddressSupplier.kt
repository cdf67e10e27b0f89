/*
 * Builds the signed profile-create request for an UpdateAddressUseCase. It reads the API, the
 * package name and the session from that use case, and the address fields from its Params. It runs
 * only when invoked, and each invocation asks the use case for a fresh timestamp.
 */
package app.account

import api.body.ProfileCreateBody
import app.api.response.ProfileDTO
import io.reactivex.Single as Observable
import app.util.SignatureHelper

/**
 * Supplies the signed profile-create call built from the given address details.
 */
class UpdateAddressSupplier(
    private val useCase: UpdateAddressUseCase,
    private val params: UpdateAddressUseCase.Params
) : () -> Observable<*> {

    /**
     * The DTO leaves profileId null and copies mobileNumber into username, mobileNumber and
     * phoneNumber. Coordinates become strings, or null when latLng is null; for example,
     * LatLng(33.9, 35.5) is sent as "33.9" and "35.5".
     */
    override fun invoke(): Observable<*> {
        // The timestamp from withCurrentTimestamp is used for both the body and the signature. Of
        // the caller's fields, only the mobile number is signed, so the name, email, city, street
        // and coordinates are sent unsigned.
        return useCase.withCurrentTimestamp { currentTimestamp ->
            useCase.api.createProfile(
                ProfileCreateBody(
                    currentTimestamp,
                    SignatureHelper.sign(
                        useCase.packageName,
                        useCase.session.amount,
                        useCase.session.statusText,
                        currentTimestamp,
                        params.mobileNumber,
                        "YOUR_SIGNATURE_SECRET"
                    ),
                    useCase.session.amount,
                    ProfileDTO(
                        profileId = null,
                        username = params.mobileNumber,
                        mobileNumber = params.mobileNumber,
                        phoneNumber = params.mobileNumber,
                        cityId = params.cityId,
                        firstname = params.firstName,
                        lastname = params.lastName,
                        email = params.email,
                        address = params.street,
                        latitude = params.latLng?.latitude?.toString(),
                        longtitude = params.latLng?.longitude?.toString()
                    )
                )
            )
        }
    }

}
