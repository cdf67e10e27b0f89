package app.logout

import api.body.ProfileLogoutBody
import app.util.SignatureHelper

/**
 * Builds the logout request for a given date string. The same date is both sent and signed.
 */
class LogoutRequestFactory(val logoutUseCase: LogoutUseCase) : (String) -> Any {
    // the signature covers the timestamp, the app id, the session values and the secret key
    override fun invoke(date: String): Any = logoutUseCase.api.logoutProfile(
        ProfileLogoutBody(
            date, SignatureHelper.sign(date, "YOUR_APP_ID", logoutUseCase.session.date, logoutUseCase.session.amount, logoutUseCase.session.status, "YOUR_SECRET_KEY"),
            logoutUseCase.session.amount, logoutUseCase.session.date
        )
    )
}
