/*
 * Supplies the ViewModelStore of the fragment's host activity, letting fragments share ViewModels.
 * requireActivity throws if the fragment is not attached.
 */
package app.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
