package activation

import net.RequestStream

class LinkRequestSupplier(val useCase: AccountLinkUseCase,
                          val params: AccountLinkUseCase.Params
) : () -> RequestStream<*> {

    /**
     * Runs LinkRequestFunction with the number supplied by withMobileNumber.
     */
    override fun invoke(): RequestStream<*> =
            useCase.withMobileNumber(LinkRequestFunction(useCase, params))

}
