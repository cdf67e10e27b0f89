package app.di2;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Builds the analytics instance from the injected Application each time get() runs.
 */
public final class FirebaseAnalyticsFactory implements ce.c_2 {
	public final we.a_2<Application> applicationProvider;

	public FirebaseAnalyticsFactory(we.a_2<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	@Override
	public final Object get() {
		Application application = this.applicationProvider.get();
		if_.i_2.f(application, "application");
		// FirebaseAnalytics.getInstance returns one shared instance per process, so repeated calls
		// yield the same object.
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
		if_.i_2.e(firebaseAnalytics, "getInstance(application)");
		return firebaseAnalytics;
	}
}
