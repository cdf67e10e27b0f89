/*
 * Serves six bindings from one class: kind selects which object is derived from the wrapped
 * provider's value, and every get() reads that provider again.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvadex.cablevision.app.App;

import java.util.Map;

import app.data.MobileAppApi;
import kotlin.jvm.internal.Intrinsics;
import app.logging.CrashlyticsErrorReporter;
import app.observer.MapViewModelFactory;
import android.preference.PreferenceManager;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import retrofit2.Retrofit;
import app.settings.AppPreferences;

public final class ProvidesModuleProvider2 implements javax.inject.Provider { public final int kind;
	public final javax.inject.Provider provider;
	public ProvidesModuleProvider2(javax.inject.Provider provider, int kind) { this.kind = kind; this.provider = provider;
	}

	@Override
	public Object get() { switch (kind) {
		case 0: App app = (App) provider.get();
			Intrinsics.checkNotNullParameter(app, "app");
			return new AndroidStringProvider(app);
		case 1: FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) provider.get();
			Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
			return new CrashlyticsErrorReporter(crashlytics);
		case 2: Application application = (Application) provider.get();
			Intrinsics.checkNotNullParameter(application, "application");
			// Default shared preferences are looked up through the application context, so each
			// call refers to the app's default preferences file.
			SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
			Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(application)");
			return defaultSharedPreferences;
		case 3: Retrofit retrofit = (Retrofit) provider.get();
			Intrinsics.checkNotNullParameter(retrofit, "retrofit");
			MobileAppApi api = retrofit.create(MobileAppApi.class);
			// Enforces the non-null provider contract, so a null MobileAppApi fails here rather
			// than where it is used.
			if(api == null) {
				throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
			}
			return api;
		// Kinds 4 and 5 skip the null checks the other kinds perform, so a null from the wrapped
		// provider goes straight into the constructor.
		case 4: Map map = (Map) this.provider.get();
			return new MapViewModelFactory(map);
		// Any kind outside 0 to 4, including negatives, lands here and expects
		// RxSharedPreferences.
		default: RxSharedPreferences store = (RxSharedPreferences) this.provider.get();
			return new AppPreferences(store);
	}
}
}
