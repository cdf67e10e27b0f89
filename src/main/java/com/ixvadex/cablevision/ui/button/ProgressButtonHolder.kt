/*
 * Lifecycle observer that throws a NullPointerException when its owner's lifecycle reaches
 * ON_DESTROY.
 */
package com.ixvadex.cablevision.ui.button

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

private class ProgressButtonHolder : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }
}
