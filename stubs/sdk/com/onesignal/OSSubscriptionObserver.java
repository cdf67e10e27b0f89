// Stand-in for OneSignal's subscription observer (see OneSignal.java in this folder).
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
