/*
 * Creates ViewModels by looking up the requested class in a map of injected providers and calling
 * get on the matching provider. The lookup matches the exact class, not supertypes.
 */
package app.observer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class MapViewModelFactory(
    private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = viewModels[modelClass]?.get()
        return vm as T
    }
}
