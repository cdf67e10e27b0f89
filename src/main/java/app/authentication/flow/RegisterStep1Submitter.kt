/*
 * Copies the held arguments and three text fields from the fragment into the view model, then
 * fires completeEvent.
 */
package app.authentication.flow

import app.ui.text
import com.ixvadex.cablevision.features.authentication.RegisterStep1Fragment
import kotlinx.android.synthetic.main.fragment_register_step1.*

class RegisterStep1Submitter(
    private val fragment: RegisterStep1Fragment
) : Function0<Unit> {

    override operator fun invoke() {

        fragment.viewModel.governorate = fragment.argumentsHolder
        fragment.viewModel.district = fragment.firstNameLayout.text
        fragment.viewModel.city = fragment.lastNameLayout.text
        fragment.viewModel.area = fragment.emailLayout.text

        // Set last, so that observers of completeEvent find all four fields already stored.
        fragment.viewModel.completeEvent.value = Unit
    }
}
