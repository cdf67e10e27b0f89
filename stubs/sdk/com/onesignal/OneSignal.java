// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 4.x, not served by Maven Central).
// Push is not rebuilt: init registers this device under a new player id kept in the app's
// preferences and tells the subscription observers; nothing is sent or received.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class OneSignal {
    /** The notification-opened handler. */
    public static OSNotificationOpenedHandler n;
    /** The foreground notification handler. */
    public static m3_2.u_2 o;
    /** Whether init has run. */
    public static boolean p;

    private static final List<OSSubscriptionObserver> subscriptionObservers = new ArrayList<>();
    private static Context appContext;
    private static String appId;
    private static String userId;
    private static boolean pushDisabled;
    private static boolean unsubscribeWhenNotificationsDisabled;
    private static boolean locationShared = true;

    private OneSignal() {
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event);
    }

    public interface PromptForPushNotificationPermissionResponseHandler {
        void response(boolean accepted);
    }

    /** initWithContext */
    public static void G(Context context) {
        appContext = context.getApplicationContext();
        register();
    }

    /** setAppId */
    public static void Y(String id) {
        appId = id;
        register();
    }

    /** Delivers pending opened notifications; none are pending here. */
    public static void k() {
    }

    /** unsubscribeWhenNotificationsAreDisabled */
    public static void d0(boolean value) {
        unsubscribeWhenNotificationsDisabled = value;
    }

    /** setLocationShared */
    public static void a0(boolean value) {
        locationShared = value;
    }

    /** addSubscriptionObserver */
    public static void e(OSSubscriptionObserver observer) {
        addSubscriptionObserver(observer);
    }

    public static synchronized void addSubscriptionObserver(OSSubscriptionObserver observer) {
        subscriptionObservers.add(observer);
    }

    public static synchronized void removeSubscriptionObserver(OSSubscriptionObserver observer) {
        subscriptionObservers.remove(observer);
    }

    public static synchronized OSDeviceState getDeviceState() {
        return p ? new OSDeviceState(userId, !pushDisabled) : null;
    }

    public static void disablePush(boolean disable) {
        pushDisabled = disable;
    }

    /** No system prompt here: the permission is granted. */
    public static void promptForPushNotifications(PromptForPushNotificationPermissionResponseHandler handler) {
        handler.response(true);
    }

    /** Once both the context and the app id are known, the device gets its player id. */
    private static void register() {
        List<OSSubscriptionObserver> observers;
        synchronized (OneSignal.class) {
            if (p || appContext == null || appId == null) {
                return;
            }
            SharedPreferences prefs = appContext.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
            userId = prefs.getString("player_id", null);
            if (userId == null) {
                userId = UUID.randomUUID().toString();
                prefs.edit().putString("player_id", userId).apply();
            }
            p = true;
            observers = new ArrayList<>(subscriptionObservers);
        }
        OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges(new OSSubscriptionState(null), new OSSubscriptionState(userId));
        for (OSSubscriptionObserver observer : observers) {
            observer.onOSSubscriptionChanged(changes);
        }
    }
}
