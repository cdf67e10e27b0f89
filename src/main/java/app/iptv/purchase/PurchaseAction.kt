/*
 * Starts a LiveUseCaseTask that loads accounts into accountsResult, passing a new PurchaseAction
 * for the same view model as its final argument.
 */
package app.iptv.purchase

import app.di.LiveUseCaseTask

class PurchaseAction(
    val owner: IptvPurchaseViewModel
) : () -> Unit {

    override fun invoke() {
        LiveUseCaseTask(
            owner.getAccountsUseCase,
            Unit,
            owner.accountsResult,
            owner.exceptionFactory,
            PurchaseAction(owner)
        ).execute()
    }
}
