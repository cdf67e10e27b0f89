/*
 * Supplies the ViewModelStore of the nav_register back-stack entry, so ViewModels can be shared by
 * the screens inside that graph. getBackStackEntry throws if that entry is not on the back stack.
 */
package app.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.findNavController
import com.ixvadex.cablevision.R

class NavRegisterEntryGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.findNavController().getBackStackEntry(R.id.nav_register).viewModelStore
    }
}
