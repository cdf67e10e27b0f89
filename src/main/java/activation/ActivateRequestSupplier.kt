/*
 * Supplies the activation request stream by handing ActivateRequestFunction to
 * withCurrentTimestamp and casting the result to a Single.
 */
package activation

import io.reactivex.Single as RequestStream

class ActivateRequestSupplier(val useCase: ActivateWithCodeUseCase, val params: ActivateWithCodeUseCase.Params
) : () -> RequestStream<Any> {

    override fun invoke(): RequestStream<Any> =
            useCase.withCurrentTimestamp(ActivateRequestFunction(useCase, params)) as RequestStream<Any>

}
