/*
 * Sets the androidInjector field of an AccountManagementActivity to the value from the component's
 * createInjector. A target of any other type throws ClassCastException on the cast, before
 * anything is assigned.
 */
package app.di;

import com.ixvadex.cablevision.features.account.AccountManagementActivity;
import dagger.android.AndroidInjector;

public final class AccountManagementActivityMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public AccountManagementActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    final AccountManagementActivity instance = (AccountManagementActivity) target;
    instance.androidInjector = component.createInjector();
  }
}
