/*
 * Lists the accounts of the current profile. createSingle sends a signed get-profile-accounts
 * request built from the session and the current timestamp, then emits the non-null accounts from
 * the response. It takes no parameters.
 */
package app.factory

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import api.body.ProfileGETAccountsBody
import app.util.SignatureHelper
import app.api.response.SubscriptionInfo as AccountInfo

internal class ProfileUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<List<AccountInfo>, Unit>(executionSchedulers, api, session, appExceptionFactory) {

    override fun createSingle(params: Unit): Observable<List<AccountInfo>> {
        return noCodeSingle(defer {
            // The same timestamp is used in the body and in the signature. The map turns a null
            // accounts list into an empty list and drops null entries, so [a, null, b] becomes [a,
            // b] and the emitted list is never null.
            withCurrentTimestamp { timestamp ->
                api.getProfileAccounts(
                    ProfileGETAccountsBody(
                        timestamp = timestamp,
                        signature = SignatureHelper.sign(
                            session.statusText,
                            timestamp,
                            "<PARTNER_ID>",
                            session.date,
                            "<PARTNER_KEY>",
                            session.amount
                        ),
                        accessKey = session.amount,
                        profileId = session.date
                    )
                )
            }
        }).map { response ->
            response.accounts.orEmpty().filterNotNull()
        }
    }
}
