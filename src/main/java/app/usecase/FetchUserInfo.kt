/*
 * Returns the session user, either reloaded through a signed profile-info request or taken from
 * the session copy. requestUserInfo builds and sends the request, parseUserInfo turns the response
 * into a User and saves it to the session; FetchLoggedInUserInfo calls both of these directly.
 */
package app.usecase

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.data2.User
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import com.ixvadex.cablevision.exception.AppException
import io.reactivex.Single as Observable
import app.util.SignatureHelper
import api.body.ProfileGetInfoBody
import app.api.response.ProfileGetInfoResponse

class FetchUserInfo(executionSchedulers: DispatcherProvider,
                    private val api: MobileAppApi,
                    private val session: OrderRecord,
                    appExceptionFactory: AppExceptionFactory) : BaseUseCase<User, Unit>(executionSchedulers, api, session, appExceptionFactory) {
    /**
     * Force refresh user info instead of returning the local copy
     */
    var forceRefresh = true

    override fun createSingle(params: Unit): Observable<User> {
        // A logged-out session fails with AppException("Not logged in") and makes no request.
        return if (session.isLoggedIn()) {
            val user = session.getUser()
            // forceRefresh starts as true, so the stored user is returned only after it is set to
            // false and a user exists; otherwise the profile is fetched again.
            if (forceRefresh || user == null) {
                defer {
                    withCurrentTimestamp {
                        requestUserInfo(it)
                    }
                }.handleErrors().map {
                    parseUserInfo(it)
                }
            } else {
                Observable.just(user)
            }
        } else {
            Observable.error(AppException("Not logged in"))
        }
    }

    /**
     * The access token comes from the session, not the response; username becomes phone and
     * address becomes city, with a null address stored as an empty string.
     */
    fun parseUserInfo(response: ProfileGetInfoResponse): User {
        return with(response.profile) {
            val user = User(
                accessToken = session.getAccessToken(),
                firstName = firstname,
                lastName = lastname,
                phone = username,
                email = email,
                city = address.orEmpty(),
                cableProfileId = profileId
            )
            session.setUser(user)
            user
        }
    }

    fun requestUserInfo(timestamp: String): Observable<ProfileGetInfoResponse> {
        // Signed in this order: two fixed strings, access key, profile id, access token,
        // timestamp; the same timestamp goes into the body.
        val clearStrings = arrayOf("<AUTH_SALT>", "<DESTINATION_SERVICE_KEY>", session.getAccessKey(), session.getProfileId(), session.getAccessToken(), timestamp)
        val signature = SignatureHelper.sign(*clearStrings)

        val profileInfoBody = ProfileGetInfoBody(timestamp, signature, session.getAccessKey(), session.getProfileId())
        return api.getProfileInfo(profileInfoBody)
    }
}
