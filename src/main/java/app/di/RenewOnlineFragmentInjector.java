/*
 * Fills RenewOnlineFragment from AppComponent in order: a child dispatching injector, the
 * analytics instance, the view-model factory and then the session manager.
 */
package app.di;

import com.ixvadex.cablevision.features.renew.RenewOnlineFragment;

import dagger.android.AndroidInjector;

public final class RenewOnlineFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public RenewOnlineFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The cast throws ClassCastException for any other type, before any field is written.
    RenewOnlineFragment target = (RenewOnlineFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    // This fragment also receives session; without this line that field keeps its default
    // value.
    target.session = component.sessionManagerProvider.get();
  }
}
