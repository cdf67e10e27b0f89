// Stand-in for OneSignal's device state (see OneSignal.java in this folder).
package com.onesignal;

public final class OSDeviceState {
    /** The player id, as the obfuscated callers read it. */
    public final String a;
    private final boolean subscribed;

    OSDeviceState(String userId, boolean subscribed) {
        this.a = userId;
        this.subscribed = subscribed;
    }

    public String getUserId() {
        return a;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
