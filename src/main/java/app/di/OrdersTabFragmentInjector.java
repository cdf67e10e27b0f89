/*
 * Fills OrdersTabFragment from the shared AppComponent with a fresh child injector, the analytics
 * instance and the view-model factory.
 */
package app.di;

import dagger.android.AndroidInjector;
import orders.ui.OrdersTabFragment;

public final class OrdersTabFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public OrdersTabFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    OrdersTabFragment target = (OrdersTabFragment)instance;
    target.androidInjector = component.createInjector();
    target.firebaseAnalytics = component.firebaseAnalytics.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
