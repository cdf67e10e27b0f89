/*
 * Builds and sends the cards-info request for one timestamp string, signing it with that
 * timestamp, three session values and two fixed strings.
 */
package app.cards

import api.body.GetCreditCardsInfoBody
import app.api.response.GetCardsResponse as GetCreditCardsInfoResponse

import app.util.SignatureHelper

import io.reactivex.Single as d_2

class CardsRequest(
    val useCase: CardsUseCase
) : (String) -> d_2<GetCreditCardsInfoResponse> {

    override fun invoke(currentTimestamp: String): d_2<GetCreditCardsInfoResponse> {
        // One invocation's timestamp goes into both the body and the signature. accessKey and
        // profileId reuse the session's getAmount and getDate values, which also feed the
        // signature.
        val call = useCase.api.getCreditCardsInfo(
            GetCreditCardsInfoBody(
                timestamp = currentTimestamp,
                signature = SignatureHelper.sign(
                    currentTimestamp,
                    useCase.session.getStatusText(),
                    "YOUR_SIGNATURE_SECRET",
                    useCase.session.getAmount(),
                    "YOUR_APP_KEY",
                    useCase.session.getDate()
                ),

                accessKey = useCase.session.getAmount(),
                profileId = useCase.session.getDate()
            )
        )

        return call
    }
}
