/*
 * On each change it ignores the emitted value and passes the step-2 navigation to runIfFrom,
 * together with the register step 1 destination id.
 */
package app.authentication.flow

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.runIfFrom
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.RegisterStep1Fragment

class RegisterStep1Observer<T : Any>(
    val fragment: RegisterStep1Fragment) : Observer<T> {

    override fun onChanged(t: T) {

        fragment.findNavController()
            .runIfFrom(R.id.registerStep1Fragment, RegisterStep1NavigateToStep2)
    }
}
