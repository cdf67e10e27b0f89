package app.di;

import com.ixvadex.cablevision.features.aboutus.AboutUsFragment;

import dagger.android.AndroidInjector;

public final class AboutUsFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public AboutUsFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    AboutUsFragment target = (AboutUsFragment)instance;
    target.androidInjector = component.createInjector();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    // The session is added on top of the common fields; AboutUsWebFragment gets only the injector.
    target.session = component.sessionManagerProvider.get();
  }
}
