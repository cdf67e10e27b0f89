/*
 * Sets the androidInjector and firebaseAnalytics fields of a PaymentWebViewFragment from the
 * component. A target of another type throws ClassCastException before either assignment.
 */
package app.di;

import app.renew.basket.PaymentWebViewFragment;
import dagger.android.AndroidInjector;

public final class PaymentWebViewFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public PaymentWebViewFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    final PaymentWebViewFragment instance = (PaymentWebViewFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
  }
}
