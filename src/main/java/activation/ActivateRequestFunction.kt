package activation

import api.body.SubmitOSNRegVerificationCodeBody
import security.SignatureHelper

class ActivateRequestFunction(val useCase: ActivateWithCodeUseCase, val params: ActivateWithCodeUseCase.Params)
    : (Any?) -> Any?
{
    /**
     * it is the mobile number given by withMobileNumber; the cast throws if it is not a String.
     */
    override fun invoke(it: Any?): Any? = it.let{

        useCase.api.run {
            submitOsnVerificationCode(SubmitOSNRegVerificationCodeBody(
                    password = params.email,

                    accountNumber = params.smartCard,
                    verificationCode = params.code,
                    requestGuid = useCase.session.amount,
                    mobileNumber = it as String,
                    // signature over the request values, the app id and the salt
                    hashCode = SignatureHelper.computeHash("YOUR_APP_ID",
                                                           it,
                                                           useCase.session.statusText,
                                                           params.smartCard,
                                                           "YOUR_HASH_SALT",
                                                           useCase.session.amount),
                    txnDateTime = useCase.session.date
            ))
        }
    }
}
