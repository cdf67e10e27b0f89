package app.usecase

import io.reactivex.Single as Observable
import app.api.response.ProfileGetInfoResponse

/**
 * Requests the profile info of the session user for the given timestamp.
 */
class FetchUserInfoForwarder(private val useCase: FetchLoggedInUserInfo) : (String) -> Observable<ProfileGetInfoResponse> {

    /**
     * Lets withCurrentTimestamp drive the signed profile request of the FetchUserInfo held by that
     * use case.
     */
    override fun invoke(timestamp: String): Observable<ProfileGetInfoResponse> {
        return useCase.fetchUserInfo.requestUserInfo(timestamp)
    }
}
