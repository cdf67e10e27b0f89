// Stand-in for OneSignal's subscription state (see OneSignal.java in this folder).
package com.onesignal;

public final class OSSubscriptionState {
    private final String userId;

    OSSubscriptionState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
