/*
 * Registered as a OneSignal subscription observer inside an Observable's create block, it bridges
 * OneSignal's callback API to a single-value RxJava stream.
 */
package com.ixvadex.cablevision.util

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import io.reactivex.ObservableEmitter
import helper.ObserverRegistry

/**
 * Emits the OneSignal user id once it is known, then stops observing and completes.
 */
class OneSignalIdsSubscriptionObserver(private val emitter: ObservableEmitter<String>) : OSSubscriptionObserver {
    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges?) {
        // Changes without a user id are ignored, leaving the emitter open.
        if (stateChanges?.to?.userId != null) {
            emitter.onNext(stateChanges.to?.userId ?: "")
            // Unregistering and clearing the shared registry slot before completing ensures no
            // further changes reach this finished emitter.
            OneSignal.removeSubscriptionObserver(this)
            ObserverRegistry.subscriptionObserver = null
            emitter.onComplete()
        }
    }
}
