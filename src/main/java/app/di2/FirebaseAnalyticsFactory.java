/*
 * Dagger factory that reads the Application from its provider on each get and returns the
 * FirebaseAnalytics instance for it; getInstance hands back one shared instance per process, so
 * repeated calls give the same object.
 */
package app.di2;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsFactory implements dagger.internal.Factory {
	public final javax.inject.Provider<Application> applicationProvider;

	public FirebaseAnalyticsFactory(javax.inject.Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	@Override
	public final Object get() {
		Application application = this.applicationProvider.get();
		Intrinsics.checkNotNullParameter(application, "application");
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
		Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(application)");
		return firebaseAnalytics;
	}
}
