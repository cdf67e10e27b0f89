/*
 * Given a timestamp, requests the city list with a signed body and combines the result with a
 * profile-info response obtained earlier to produce a ProfileData. It reads api, session6 and
 * noCodeSingle from the AddMoneyUseCase it wraps.
 */
package app.factory

import account.ProfileData
import app.api.ResultHandler
import app.api.response.ProfileGetInfoResponse
import io.reactivex.Single as Observable
import api.body.GetCitiesBody
import app.util.SignatureHelper

internal class ReceiverDetailsLambda(
    private val useCase: AddMoneyUseCase,
    private val response: ProfileGetInfoResponse,
) : Function1<String, Observable<ProfileData>> {

    /**
     * Neither the body nor the signature carries a profileId; only accessKey is sent.
     * ResultHandler receives the stored profile response and the cities result, and its output is
     * cast to ProfileData.
     */
    override fun invoke(timestamp: String): Observable<ProfileData> {
        return (
            useCase.noCodeSingle(
                useCase.api.getCities(
                    GetCitiesBody(
                        timestamp = timestamp,
                        signature = SignatureHelper.sign(
                            "<PARTNER_KEY>",
                            timestamp,
                            "<PARTNER_ID>",
                            useCase.session6.amount,
                            useCase.session6.statusText
                        ),
                        accessKey = useCase.session6.amount
                    )
                )
            )
        ).map { ResultHandler(1, response).apply(it) as ProfileData }
    }
}
