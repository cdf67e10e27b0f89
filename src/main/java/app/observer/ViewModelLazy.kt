/*
 * Fetches a ViewModel of the given class on the first read of value, using a ViewModelProvider
 * built from the two producers, and then caches it. The producers run only on that first read, so
 * they may depend on state that is not ready at construction, such as an attached fragment or a
 * navigation back stack.
 */
package app.observer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null
    private val key: (() -> String)? = null

    override fun isInitialized(): Boolean = cached != null

    override val value: VM get() {
        val viewModel = cached

        return if (viewModel == null) {
            // The factory is produced before the store, and both are produced fresh at this point
            // rather than at construction.
            val factory = factoryProducer()
            val store = storeProducer()
            val k = key?.invoke()
            val provider = ViewModelProvider(store, factory)
            var vm = k?.let { provider.get(it, viewModelClass.java) }
            if (vm == null) {
                vm = provider.get(viewModelClass.java)
            }
            // Later reads return this cached instance without asking the store again.
            this.cached = vm
            vm
        } else {
            viewModel
        }
    }
}
