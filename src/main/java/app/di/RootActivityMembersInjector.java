/*
 * Sets the androidInjector field of a RootActivity to the value from the component's
 * createInjector. A target of any other type throws ClassCastException on the cast.
 */
package app.di;

import com.ixvadex.cablevision.features.launch.RootActivity;
import dagger.android.AndroidInjector;

public final class RootActivityMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public RootActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    final RootActivity instance = (RootActivity) target;
    instance.androidInjector = component.createInjector();
  }
}
