/*
 * Builds the access-key request inside the use case's timestamp wrapper, so each invocation signs
 * a fresh timestamp. The device id and OS come from the use case's session.
 */
package startup

import api.body.GetAccessKeyBody
import app.access.FetchAccessUseCase
import app.api.response.GetAccessKeyResponse
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * The GetAccessKey request of FetchAccessUseCase; the body carries the timestamp that is signed.
 */
class ViewModelCall(private val useCase: FetchAccessUseCase) : () -> Observable<GetAccessKeyResponse> {
    /**
     * The signature covers two constant strings and the timestamp only, not the device id or OS.
     */
    override fun invoke(): Observable<GetAccessKeyResponse> = useCase.withCurrentTimestamp { timestamp ->
        useCase.repository.getAccessKey(
            GetAccessKeyBody(
                timestamp,
                SignatureHelper.sign("YOUR_APP_ID", "YOUR_APP_SECRET", timestamp),
                appVersion = "1.0.28",
                deviceID = useCase.session.deviceId,
                os = useCase.session.os
            )
        )
    }
}
