/*
 * Chooses the ViewModel factory for the nav_register scope. When a producer is given, its result
 * is used. Otherwise the default factory of the nav_register back-stack entry is used.
 */
package app.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ixvadex.cablevision.R

class NavRegisterFactoryGetter(private val storeProducer: (() -> ViewModelProvider.Factory)?,
                               private val fragment: Fragment
)
    : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The back stack is consulted only when storeProducer is null, so in the other case no
        // nav_register entry needs to exist.
        return storeProducer?.invoke() ?: fragment.findNavController()
            .getBackStackEntry(R.id.nav_register).defaultViewModelProviderFactory
    }
}
