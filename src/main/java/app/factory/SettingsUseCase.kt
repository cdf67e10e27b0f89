/*
 * Lists the accounts of the current profile using the same signed request, signature order and
 * mapping as ProfileUseCase; unlike that class, it is public. It takes no parameters and emits a
 * list that may be empty.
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

class SettingsUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<List<AccountInfo>, Unit>(executionSchedulers, api, session, appExceptionFactory) {

    override fun createSingle(params: Unit): Observable<List<AccountInfo>> {
        return noCodeSingle(defer {
            // A null accounts list becomes an empty list and null entries are removed, so [null]
            // becomes []. session.amount and session.date are sent as accessKey and profileId.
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
        }).map { response -> response.accounts.orEmpty().filterNotNull() }
    }
}
