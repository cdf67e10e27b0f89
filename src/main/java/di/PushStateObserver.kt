package di

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import timber.log.Timber

/** Logs each change of the device's push subscription (its player id) that App observes. */
class PushStateObserver : OSSubscriptionObserver {
    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges?) {
        Timber.d("Push subscription: %s -> %s", stateChanges?.from?.userId, stateChanges?.to?.userId)
    }
}
