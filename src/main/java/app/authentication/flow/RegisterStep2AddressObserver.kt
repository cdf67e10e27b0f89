/*
 * Shows an optional address string in the add-location field each time it is called.
 */
package app.authentication.flow

import app.settings.OptionalString
import app.ui.text
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment
import kotlinx.android.synthetic.main.fragment_register_step2.*

class RegisterStep2AddressObserver(val fragment: RegisterStep2Fragment) : (OptionalString) -> Unit {

    override operator fun invoke(observableString: OptionalString) {

        // A null value sets the field to empty text instead of keeping the old text.
        fragment.addLocationLayout.text = observableString.value ?: ""
    }
}
