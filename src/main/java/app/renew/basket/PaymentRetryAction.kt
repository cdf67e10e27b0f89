/*
 * Loads accounts into accountsLiveData through LiveUseCaseTask with Unit parameters. A new copy of
 * itself is the last argument, so the same load can run again.
 */
package app.renew.basket

import app.di.LiveUseCaseTask

class PaymentRetryAction(private val fragment: PackagesViewModel) : (() -> Unit) {
    override fun invoke() {
        LiveUseCaseTask(
            fragment.getAccounts,
            Unit,
            fragment.accountsLiveData,
            fragment.appExceptionFactory,
            PaymentRetryAction(fragment)
        ).execute()
    }
}
