/*
 * Builds the profile-info request for a given timestamp as a (String) -> Single function. It uses
 * the api and session6 of the AddMoneyUseCase it holds.
 */
package app.factory

import app.api.response.ProfileGetInfoResponse
import io.reactivex.Single as Observable
import api.body.ProfileGetInfoBody
import app.util.SignatureHelper

internal class NotificationRequestLambda(private val useCase: AddMoneyUseCase) :
    Function1<String, Observable<ProfileGetInfoResponse>> {

    /**
     * Each call signs with the timestamp passed in, so the caller chooses it. session6.amount and
     * session6.date are also sent as accessKey and profileId.
     */
    override fun invoke(timestamp: String): Observable<ProfileGetInfoResponse> {
        return useCase.api.getProfileInfo(
            ProfileGetInfoBody(
                timestamp = timestamp,
                signature = SignatureHelper.sign(
                    "<PARTNER_KEY>",
                    "<PARTNER_ID>",
                    useCase.session6.date,
                    useCase.session6.amount,
                    useCase.session6.statusText,
                    timestamp
                ),
                accessKey = useCase.session6.amount,
                profileId = useCase.session6.date
            )
        )
    }
}
