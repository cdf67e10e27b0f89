/*
 * Sets only the androidInjector field of InstallPackagesActivity, from component.createInjector.
 * No analytics, view-model factory or other member of the activity is filled here.
 */
package app.di;

import com.ixvadex.cablevision.features.packages.InstallPackagesActivity;

import dagger.android.AndroidInjector;

public final class InstallPackagesActivityMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public InstallPackagesActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    ((InstallPackagesActivity) instance).androidInjector = component.createInjector();
  }
}
