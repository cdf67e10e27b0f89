/*
 * Creates the field injector for an InboxDetailsFragment from the AppComponent; the seed fragment
 * is only checked, never stored.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.inbox.InboxDetailsFragment;
import dagger.android.AndroidInjector;

public final class InboxDetailsFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public InboxDetailsFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // Null fails checkNotNull with NullPointerException; another type fails the cast.
    checkNotNull((InboxDetailsFragment) seedInstance);
    return new InboxDetailsFragmentMembersInjector(component);
  }
}
