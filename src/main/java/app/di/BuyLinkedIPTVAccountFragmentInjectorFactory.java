/*
 * Checks that the fragment instance is non-null, then returns a new
 * BuyLinkedIPTVAccountFragmentInjector that wraps this factory's AppComponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class BuyLinkedIPTVAccountFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public BuyLinkedIPTVAccountFragmentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new BuyLinkedIPTVAccountFragmentInjector(component);
  }
}
