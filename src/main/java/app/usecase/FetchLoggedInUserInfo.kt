/*
 * Builds the home accounts summary for the session user by chaining two signed requests: first the
 * accounts summary, then the profile info, which the FetchUserInfo passed in parses. Parsing also
 * stores the user in the session, so this use case refreshes the session's user copy as a side
 * effect. A logged-out session skips the network and yields an empty summary.
 */
package app.usecase

import app.home.HomeDataInfoWithAccounts as AccountSummary
import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.util.SignatureHelper
import api.body.ProfileGETAccountsSummaryBody
import app.session.OrderRecord
import io.reactivex.Single as Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Fetches the accounts summary of the logged-in user and emits it after a delay.
 */
class FetchLoggedInUserInfo(executionSchedulers: DispatcherProvider,
                            private val api: MobileAppApi,
                            private val session: OrderRecord,
                            appExceptionFactory: AppExceptionFactory, val fetchUserInfo: FetchUserInfo) : BaseUseCase<AccountSummary, Unit>(executionSchedulers, api, session, appExceptionFactory) {

    override fun createSingle(params: Unit): Observable<AccountSummary> {

        // The login check runs once, when createSingle is called, not at subscription time.
        val accountSummary: Observable<AccountSummary> =
            if (session.isLoggedIn()) {
                defer {
                    withCurrentTimestamp {
                        // The signature covers the timestamp, profile id, access key, two fixed
                        // strings and access token, in that order.
                        api.getAccountsSummary(
                            ProfileGETAccountsSummaryBody(
                                it,
                                SignatureHelper.sign(
                                    *arrayOf(
                                        it,
                                        session.getProfileId(),
                                        session.getAccessKey(),
                                        "<DESTINATION_SERVICE_KEY>",
                                        "<AUTH_SALT>",
                                        session.getAccessToken()
                                    )
                                ),
                                session.getAccessKey(),
                                session.getProfileId()
                            )
                        )
                    }.handleErrors().flatMap { accounts ->
                        withCurrentTimestamp(FetchUserInfoForwarder(this)).map { userInfo ->
                            AccountSummary(fetchUserInfo.parseUserInfo(userInfo), accounts.accountsSummaryList.orEmpty())
                        }
                    }
                }
            } else {
                // No user and an empty account list; this value still goes through the delay
                // below.
                Observable.just(AccountSummary(null, emptyList()))
            }

        // Both branches are delayed by Config.PASS_STATUS_POLL_DELAY milliseconds; with RxJava's
        // Single.delay(time, unit), an error is passed on at once rather than delayed.
        return accountSummary.subscribeOn(Schedulers.io())
            .delay(Config.PASS_STATUS_POLL_DELAY, TimeUnit.MILLISECONDS)
    }
}
