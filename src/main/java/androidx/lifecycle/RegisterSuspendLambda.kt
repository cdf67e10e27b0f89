package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Starts observing the lifecycle once it is initialized, otherwise cancels this scope.
internal fun CoroutineScope.registerSuspendLambda(owner: LifecycleCoroutineScopeImpl) {
    // DESTROYED is the only state below INITIALIZED, so a destroyed lifecycle cancels the scope
    // instead of gaining an observer.
    if (owner.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        owner.lifecycle.addObserver(owner)
    } else {
        coroutineContext.cancel()
    }
}
