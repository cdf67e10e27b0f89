/*
 * Supplies the given activity's ViewModelStore, so ViewModels fetched with it are scoped to that
 * activity.
 */
package app.observer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
