package app.di2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsFactory implements ce.c_2 {

	/**
	 * Lazy holder: the shared factory is created on first access to INSTANCE, and it holds no
	 * state.
	 */
	public static final class InstanceHolder {
		public static final CrashlyticsFactory INSTANCE = new CrashlyticsFactory();
	}

	@Override
	public final Object get() {
		FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
		if_.i_2.e(crashlytics, "getInstance()");
		return crashlytics;
	}
}
