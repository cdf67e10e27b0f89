/*
 * Dagger-android factory for the account-management activity. It fails fast on a null instance,
 * then creates an AccountManagementActivityMembersInjector from the component alone, without
 * passing the instance on.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class AccountManagementActivityInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public AccountManagementActivityInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Preconditions.checkNotNull(instance);
    return new AccountManagementActivityMembersInjector(component);
  }
}
