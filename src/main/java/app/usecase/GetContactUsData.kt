/*
 * Builds the contact form's data from two signed API calls, one for the profile accounts and one
 * for the support subjects. Single.zip joins them, so the result arrives only after both succeed,
 * and an error from either fails the whole Single.
 */
package app.usecase

import api.body.GetSubjectsBody
import api.body.ProfileGETAccountsBody
import app.api.BaseUseCase
import app.contactus.ContactUsData
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.util.SignatureHelper
import io.reactivex.Single as Observable

/**
 * The contact form's choices: the support subjects and the user's accounts.
 */
class GetContactUsData(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    exceptionFactory: AppExceptionFactory
) : BaseUseCase<ContactUsData, Unit>(executionSchedulers, api, session, exceptionFactory) {

    override fun createSingle(params: Unit): Observable<ContactUsData> {
        // The signature covers the package name, the timestamp, session.amount, session.statusText
        // and session.date, which in SessionStore are the access key, access token and profile id.
        // The body sends the key and the profile id.
        val accounts = defer {
            withCurrentTimestamp { timestamp ->
                api.getProfileAccounts(
                    ProfileGETAccountsBody(
                        timestamp,
                        SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText, session.date),
                        session.amount,
                        session.date
                    )
                )
            }
        }.handleErrors()
        // Uses the same signing scheme, but without the profile id in either the signature or the
        // body.
        val subjects = defer {
            withCurrentTimestamp { timestamp ->
                api.getSubjects(GetSubjectsBody(timestamp, SignatureHelper.sign(packageName, timestamp, session.amount, session.statusText), session.amount))
            }
        }.handleErrors()
        // A null list of either becomes empty.
        return Observable.zip(accounts, subjects, { accountsResponse, subjectsResponse ->
            ContactUsData(subjectsResponse.subjectsList.orEmpty(), accountsResponse.accounts.orEmpty().filterNotNull())
        })
    }
}
