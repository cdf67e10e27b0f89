/*
 * Saves edits to the selected account. It reads the name, location and description from the form
 * and builds one receiver entry for each receiver of the account. It then runs a profile update
 * task with the view model's edit use case, its result holder and exception factory. The same
 * values go both directly to the task and inside the use case parameters.
 */
package account

import app.factory.LocationReceiverUseCase
import app.api.response.AdditionalReceiverDto2
import app.text.getInputText
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.account.AccountManagementEditFragment

internal class EditSaveAction(private val fragment: AccountManagementEditFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // The account id is read once and used for both the task arguments and the parameters.
        val accountId = fragment.selectedAccount.id
        // The nested lets bind each field's text in turn. Each receiver's row is looked up in the
        // receivers layout by a tag equal to its receiver id. If the row, its text field or its
        // text is missing, the receiver is still sent, but with an empty title, so there is always
        // one entry per receiver. An account with no receivers sends an empty list. For example,
        // receivers 7 and 9 with only row 7 present give row 7's text and an empty title for 9.
        fragment.requireView().findViewById<TextInputLayout>(R.id.accountNameLayout).getInputText().let { name ->
            fragment.requireView().findViewById<TextInputLayout>(R.id.locationLayout).getInputText().let { location ->
                fragment.requireView().findViewById<TextInputLayout>(R.id.locationDescriptionLayout).getInputText()
                    .let { description ->
                        fragment.selectedAccount.tvList.orEmpty().map { receiver ->
                            fragment.requireView().findViewById<LinearLayout>(R.id.additionalReceiversLayout)
                                .findViewWithTag<View>(receiver.receiverId)
                                ?.findViewById<TextInputLayout>(R.id.additionalReceiverLayout)
                                ?.getInputText()
                                ?.let { receiverName ->
                                    AdditionalReceiverDto2(
                                        receiverId = receiver.receiverId,
                                        title = receiverName,
                                        additionalData = receiver.additionalData
                                    )
                                } ?: AdditionalReceiverDto2(
                                receiverId = receiver.receiverId,
                                title = "",
                                additionalData = receiver.additionalData
                            )
                        }.let { additionalReceivers ->
                            ProfileUpdateTask(
                                viewModel,
                                accountId,
                                name,
                                location,
                                description,
                                additionalReceivers,
                                viewModel.editAccount,
                                LocationReceiverUseCase.Params(
                                    accountId = accountId,
                                    accountName = name,
                                    location = location,
                                    locationDescription = description,
                                    additionalReceiverList = additionalReceivers
                                ),
                                viewModel.editResult,
                                viewModel.appExceptionFactory).execute()
                        }
                    }
            }
        }
    }
}
