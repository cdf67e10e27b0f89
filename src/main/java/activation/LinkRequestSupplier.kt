/*
 * Supplies the link request stream by handing LinkRequestFunction to withCurrentTimestamp and
 * casting the result to a Single.
 */
package activation

import io.reactivex.Single as RequestStream

class LinkRequestSupplier(val useCase: AccountLinkUseCase,
                          val params: AccountLinkUseCase.Params
) : () -> RequestStream<Any> {

    override fun invoke(): RequestStream<Any> =
            useCase.withCurrentTimestamp(LinkRequestFunction(useCase, params)) as RequestStream<Any>

}
