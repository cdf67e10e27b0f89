package app.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A lazy [VM] from the fragment's own store, built by the factory that [factoryProducer] gives. */
inline fun <reified VM : ViewModel> Fragment.storeViewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory
) = ViewModelLazy(VM::class, { viewModelStore }, factoryProducer)
