/*
 * Reads the chosen subject, receiver and message from the contact fragment's views and starts a
 * LiveUseCaseTask that runs sendContactUs and publishes into sendState.
 */
package app.contactus

import app.api.response.SubjectDto
import app.api.response.SubscriptionInfo
import app.di.LiveUseCaseTask
import app.usecase.SendContactUsUseCase
import app.text.TextInputUtils
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.contactus.ContactUsFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class SendInquiryAction(private val fragment: ContactUsFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            val viewModel = fragment.viewModel
            // A missing or wrongly typed spinner selection falls back to id 0L, and each view!!
            // throws if the fragment has no view; the final null means no follow-up action, unlike
            // LoadDataAction.
            LiveUseCaseTask(viewModel.sendContactUs,
                    SendContactUsUseCase.Params(subjectId = (view!!.findViewById<MaterialSpinner>(R.id.subjectSpinner).selectedItem as? SubjectDto)?.subjectId
                        ?: 0L,
                        receiverId = (view!!.findViewById<MaterialSpinner>(R.id.receiverSpinner).selectedItem as? SubscriptionInfo)?.accountId ?: 0L,
                        message = TextInputUtils.requireText(view!!.findViewById<TextInputLayout>(R.id.tellUsMoreLayout))),
                    viewModel.sendState, viewModel.appExceptionFactory, null).execute()
        }
    }
}
