package activation

import net.RequestStream

class ActivateRequestSupplier(val useCase: ActivateWithCodeUseCase, val params: ActivateWithCodeUseCase.Params
) : () -> RequestStream<*> {

    /**
     * Runs ActivateRequestFunction with the number supplied by withMobileNumber.
     */
    override fun invoke(): RequestStream<*> =
            useCase.withMobileNumber(ActivateRequestFunction(useCase, params))

}
