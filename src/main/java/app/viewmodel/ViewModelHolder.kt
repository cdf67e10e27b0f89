/*
 * Interface requiring implementers to expose a StateStore through store.
 */
package app.viewmodel

import androidx.lifecycle.o_2

interface ViewModelHolder : o_2 {
    val store: StateStore
}
