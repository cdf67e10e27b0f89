package app.util

import com.ixvadex.cablevision.util.OneSignalIdsSubscriptionObserver
import com.onesignal.OneSignal
import helper.ObserverRegistry
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Helpers the app calls under this name.
 */
object CodeWordDecoder {

    /**
     * The OneSignal player id: at once when the device has one, else when OneSignal reports it.
     */
    @JvmStatic
    fun oneSignalIdsObservable(): Single<String> = Observable.create<String> { emitter ->
        val userId = OneSignal.getDeviceState()?.userId
        if (userId != null) {
            emitter.onNext(userId)
            emitter.onComplete()
        } else {
            val observer = OneSignalIdsSubscriptionObserver(emitter)
            ObserverRegistry.subscriptionObserver = observer
            OneSignal.addSubscriptionObserver(observer)
        }
    }.firstOrError()
}
