/*
 * Builds the members injector for an AccountManagementDetailsFragment; create only validates the
 * seed and returns a new injector that holds the component.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.account.AccountManagementDetailsFragment;
import dagger.android.AndroidInjector;

public final class AccountManagementDetailsFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public AccountManagementDetailsFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // The cast throws ClassCastException for a wrong type and checkNotNull throws
    // NullPointerException for null; the seed is not passed to the injector.
    seedInstance = checkNotNull((AccountManagementDetailsFragment) seedInstance);
    return new AccountManagementDetailsFragmentMembersInjector(component);
  }
}
