/*
 * Builds and sends the request that sends a verification code for linking the selected smart card.
 * It takes a timestamp string as input. It signs that timestamp together with session values, the
 * smart card, a fixed app id and a salt. It returns whatever sendOsnVerificationCode returns. The
 * session's amount is both signed and sent as accessKey.
 */
package activation

import api.body.SendOSNRegVerificationCodeBody
import app.util.SignatureHelper

class LinkRequestFunction(val useCase: AccountLinkUseCase, val params: AccountLinkUseCase.Params)
    : (Any?) -> Any?
{
    /**
     * A null or non-String input fails at the timestamp cast below.
     */
    override fun invoke(it: Any?): Any? = it.let {
        useCase.api.run {
            sendOsnVerificationCode(SendOSNRegVerificationCodeBody(
                    timestamp = it as String,
                    // signature over the request values, the app id and the salt
                    signature = SignatureHelper.sign(it,
                                                           "YOUR_APP_ID",
                                                           useCase.session.statusText,
                                                           useCase.session.amount,
                                                           params.selectedAccountSmartCard,
                                                           "YOUR_HASH_SALT"),
                    accessKey = useCase.session.amount,
                    profileId = useCase.session.date,
                    email = params.email,
                    smartcard = params.selectedAccountSmartCard
            ))
        }
    }
}
