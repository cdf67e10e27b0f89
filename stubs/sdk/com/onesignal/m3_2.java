// Stand-in for an obfuscated OneSignal class (see OneSignal.java in this folder): the callers use
// f(boolean) as a switch and r() for the device state.
package com.onesignal;

public final class m3_2 {
    private static boolean enabled;

    private m3_2() {
    }

    /** The foreground notification handler type. */
    public interface u_2 {
    }

    public static void f(boolean value) {
        enabled = value;
    }

    public static OSDeviceState r() {
        return OneSignal.getDeviceState();
    }
}
