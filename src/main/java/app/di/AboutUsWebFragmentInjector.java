package app.di;

import app.aboutus.AboutUsWebFragment;

import dagger.android.AndroidInjector;

public final class AboutUsWebFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public AboutUsWebFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    AboutUsWebFragment target = (AboutUsWebFragment)instance;
    target.androidInjector = component.createInjector();
    // Only two fields are set; this fragment receives no error handler or sessionManager.
    target.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
