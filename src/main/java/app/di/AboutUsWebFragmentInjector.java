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
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    // Only the injector is set; this fragment has no view-model factory, error handler or session.
  }
}
