/*
 * Supplies the fragment's own ViewModelStore, which scopes ViewModels to that fragment instead of
 * its activity.
 */
package app.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
