/*
 * Creates the members injector for a RootActivity, built from the component alone.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.launch.RootActivity;
import dagger.android.AndroidInjector;

public final class RootActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public RootActivitySubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // A wrong type throws ClassCastException and null throws NullPointerException; the validated
    // seed is then dropped.
    seedInstance = checkNotNull((RootActivity) seedInstance);
    return new RootActivityMembersInjector(component);
  }
}
