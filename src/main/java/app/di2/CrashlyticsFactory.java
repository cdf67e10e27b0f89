/*
 * Factory with no dependencies that returns the process-wide FirebaseCrashlytics instance, so the
 * one shared factory object in InstanceHolder can serve every caller.
 */
package app.di2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsFactory implements dagger.internal.Factory {

	public static final class InstanceHolder {
		public static final CrashlyticsFactory INSTANCE = new CrashlyticsFactory();
	}

	@Override
	public final Object get() {
		FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
		Intrinsics.checkNotNullExpressionValue(crashlytics, "getInstance()");
		return crashlytics;
	}
}
