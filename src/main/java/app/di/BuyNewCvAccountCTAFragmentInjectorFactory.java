/*
 * Factory for the buy-new-CV-account call-to-action fragment. It rejects a null instance and
 * returns a BuyNewCvAccountCtaMembersInjector built from the component.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class BuyNewCvAccountCTAFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public BuyNewCvAccountCTAFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new BuyNewCvAccountCtaMembersInjector(component);
  }
}
