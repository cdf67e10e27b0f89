/*
 * Creates the members injector for a FAQsFragment, built from the component alone.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.terms.FAQsFragment;
import dagger.android.AndroidInjector;

public final class FaqsFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public FaqsFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // A wrong type throws ClassCastException and null throws NullPointerException; the seed is not
    // passed on.
    seedInstance = checkNotNull((FAQsFragment) seedInstance);
    return new FaqsFragmentMembersInjector(component);
  }
}
