package app.factory

import app.api.ResultHandler
import app.api.response.ProfileGetInfoResponse
import io.reactivex.Single as Observable
import api.body.GetCitiesBody
import app.util.SignatureHelper
import app.operator.ObservableCompose

/**
 * Holds the ProfileGetInfoResponse from an earlier step and hands it to ResultHandler alongside
 * the getCities call.
 */
internal class ReceiverDetailsLambda(
    private val useCase: AddMoneyUseCase,
    private val response: ProfileGetInfoResponse,
) : Function1<String, Observable<Result<ProfileGetInfoResponse>>> {

    override fun invoke(timestamp: String): Observable<Result<ProfileGetInfoResponse>> {
        // The cities request signs only key, timestamp, partner id, amount and statusText, in that
        // order; no date is signed or sent.
        return ObservableCompose(
            noCodeSingle(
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
                        amount = useCase.session6.amount
                    )
                )
            ),
            ResultHandler(response)
        )
    }
}
