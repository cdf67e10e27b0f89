/*
 * Injects OsnStreamVerificationFragment with a child injector, analytics, the view-model factory
 * and the error handler. It then builds a new cipher for the fragment from the app preferences,
 * adding the Application on older API levels.
 */
package app.di;

import android.app.Application;
import android.os.Build;

import app.crypto.KeyStoreAesCipher;
import app.crypto.RsaAesCipher;
import app.settings.AppPreferences;

import com.ixvadex.cablevision.features.promotion.OsnStreamVerificationFragment;

import dagger.android.AndroidInjector;

public final class OsnStreamVerificationFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public OsnStreamVerificationFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    OsnStreamVerificationFragment target = (OsnStreamVerificationFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    target.errorHandler = component.errorHandlerProvider.get();
    // Preferences and Application are both resolved before the version check, so the application
    // provider is hit even on the KeyStore path, which does not use it. For example, API 21 gets
    // an RsaAesCipher and API 23 or later gets a KeyStoreAesCipher.
    AppComponent appComponent = component;
    AppPreferences prefUtils = appComponent.appPreferencesProvider.get();
    Application application = appComponent.applicationProvider.get();
    // The cipher implementation depends on the API level
    target.cipher = Build.VERSION.SDK_INT < 23
        ? new RsaAesCipher(prefUtils, application)
        : new KeyStoreAesCipher(prefUtils);
  }
}
