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
    target.errorHandler = component.errorHandlerProvider.get();
    // sessionManager is added on top of the three common fields; AboutUsWebFragment gets only two
    // fields.
    target.sessionManager = component.sessionManagerProvider.get();
  }
}
