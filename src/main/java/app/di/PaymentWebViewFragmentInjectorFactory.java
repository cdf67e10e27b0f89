/*
 * Dagger-android factory for the payment web-view fragment. It rejects a null instance, then
 * returns a PaymentWebViewFragmentMembersInjector built from the component.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class PaymentWebViewFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public PaymentWebViewFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new PaymentWebViewFragmentMembersInjector(component);
  }
}
