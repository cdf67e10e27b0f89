package com.google.android.gms.location;

import android.app.Activity;
import android.location.LocationManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

/**
 * Stand-in (no Play services here) for the location services' two clients that the map screens ask for. Each
 * call answers at once: the location settings suffice, the last location is the platform's last GPS fix (none
 * unless the device has one), and location updates are taken but none comes.
 */
public class LocationServices {
    public static SettingsClient getSettingsClient(Activity activity) {
        return client(SettingsClient.class, activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(FusedLocationProviderClient.class, activity);
    }

    private static <C> C client(Class<C> type, Activity activity) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "checkLocationSettings":
                    return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
                case "getLastLocation":
                    return Tasks.forResult(activity.getApplicationContext().getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER));
                default:
                    return Tasks.forResult(null);
            }
        }));
    }
}
