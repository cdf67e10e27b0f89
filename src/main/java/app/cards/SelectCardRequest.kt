/*
 * Sends the cancelCreditCard call for the card in params, using the given timestamp string in both
 * the body and the signature.
 */
package app.cards

import api.body.CancelCreditCardBody

import app.util.SignatureHelper

import io.reactivex.Single as d_2
import app.api.response.ResultResponse

class SelectCardRequest(
    val useCase: SelectCardUseCase,
    val params: SelectCardUseCase.Params
) : (String) -> d_2<ResultResponse> {

    override fun invoke(currentTimestamp: String): d_2<ResultResponse> {
        // The signature covers the timestamp, two fixed strings, the session's status text and
        // amount, and the card id as decimal text. The body carries the same id as a Long, so an
        // id of 42 is sent as 42 and signed as "42".
        val call = useCase.api.cancelCreditCard(
            CancelCreditCardBody(
                timestamp = currentTimestamp,
                signature = SignatureHelper.sign(
                    currentTimestamp,
                    "YOUR_SIGNATURE_SECRET",
                    useCase.session.getStatusText(),
                    useCase.session.getAmount(),
                    "YOUR_APP_KEY",
                    params.selectedCardId.toString()
                ),

                accessKey = useCase.session.getAmount(),

                profileId = useCase.session.getDate(),

                cardId = params.selectedCardId
            )
        )

        return call
    }
}
