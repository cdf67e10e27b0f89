/*
 * Reads the four text fields of the add-existing-account screen and runs the view model's add use
 * case with them, with addResult as the target for the outcome. The fragment's view must exist
 * when this is invoked, because requireView throws otherwise.
 */
package app.iptv.purchase

import app.basket.data.CreateRequestUseCase
import app.di.executeWith
import app.ui.getText
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment

class AddExistingAccountAction(private val fragment: AddExistingCVFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.value.run {
            val username =
                fragment.requireView().findViewById<TextInputLayout>(R.id.usernameLayout).getText()

            val password = fragment.requireView().findViewById<TextInputLayout>(R.id.passwordLayout)
                .getText()

            val nickName = fragment.requireView().findViewById<TextInputLayout>(R.id.nickName)
                .getText()

            // The field with id location is read into phoneNumber and passed fourth, in that
            // position, to CreateRequestParams.
            val phoneNumber = fragment.requireView().findViewById<TextInputLayout>(R.id.location)
                .getText()

            addExistingIPTVUseCase.executeWith(
                params = CreateRequestUseCase.CreateRequestParams(
                    username,
                    password,
                    nickName,
                    phoneNumber
                ), addResult, appExceptionFactory
            )
        }
    }
}
