package app.cards

import api.body.CancelCreditCardBody

import app.util.SignatureHelper

import io.reactivex.Single as d_2

/**
 * Invoked with a timestamp string by the use case's withCurrentTimestamp.
 */
class SelectCardRequest(
    val useCase: SelectCardUseCase,
    val params: SelectCardUseCase.Params
) : (String) -> d_2<*> {

    /**
     * One currentTimestamp feeds both the body field and the signature, so the two always match
     * within a single request.
     */
    override fun invoke(currentTimestamp: String): d_2<*> {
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

                status = useCase.session.getAmount(),

                orderRef = useCase.session.getDate(),

                paymentToken = params.selectedCardId
            )
        )

        return call
    }
}
