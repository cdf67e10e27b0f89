/*
 * Builds and sends the request that submits a verification code for a smart card. It takes a
 * timestamp string as input. It signs that timestamp together with session values, the smart card,
 * a fixed app id and a salt. It returns whatever submitOsnVerificationCode returns.
 */
package activation

import api.body.SubmitOSNRegVerificationCodeBody
import app.util.SignatureHelper

class ActivateRequestFunction(val useCase: ActivateWithCodeUseCase, val params: ActivateWithCodeUseCase.Params)
    : (Any?) -> Any?
{
    /**
     * A null or non-String input fails at the timestamp cast below.
     */
    override fun invoke(it: Any?): Any? = it.let{

        useCase.api.run {
            submitOsnVerificationCode(SubmitOSNRegVerificationCodeBody(
                    email = params.email,

                    smartcard = params.smartCard,
                    verificationCode = params.code,
                    accessKey = useCase.session.amount,
                    timestamp = it as String,
                    // signature over the request values, the app id and the salt
                    signature = SignatureHelper.sign("YOUR_APP_ID",
                                                           it,
                                                           useCase.session.statusText,
                                                           params.smartCard,
                                                           "YOUR_HASH_SALT",
                                                           useCase.session.amount),
                    profileId = useCase.session.date
            ))
        }
    }
}
