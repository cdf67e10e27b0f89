package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.observer.ViewModelLazy

/** A lazy [VM] from the store that [storeProducer] gives, built by the factory that [factoryProducer] gives. */
inline fun <reified VM : ViewModel> viewModelLazy(
    noinline storeProducer: () -> ViewModelStore,
    noinline factoryProducer: () -> ViewModelProvider.Factory
) = ViewModelLazy(VM::class, storeProducer, factoryProducer)
