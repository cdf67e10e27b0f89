/*
 * Wraps a Context to answer package-manager queries. It can look up a package's PackageInfo or
 * decide whether the current Binder caller is an instant app, using GMS for same-process callers
 * and the platform package manager otherwise.
 */
package app.pkg;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

public final class InstantAppChecker {
    public final Context context;

    public InstantAppChecker(Context context) {
        this.context = context;
    }

    /**
     * Arguments are reversed relative to PackageManager.getPackageInfo; throws
     * NameNotFoundException when the package is not installed.
     */
    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // A caller in this same process is judged by GMS's InstantApps for this context, not by the
        // package manager.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(this.context);
        }
        // PackageManager.isInstantApp(String) exists only from Android O, so earlier versions
        // report false for other callers.
        if (PlatformVersion.isAtLeastO()) {
            PackageManager pm = this.context.getPackageManager();
            int uid = Binder.getCallingUid();
            String packageName = pm.getNameForUid(uid);
            // A uid with no known package name also yields false.
            if (packageName != null) {
                PackageManager pm2 = this.context.getPackageManager();
                return pm2.isInstantApp(packageName);
            }
        }
        return false;
    }
}
