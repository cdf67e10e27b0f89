/*
 * Creates the field injector for a MyPromotionsFragment; the seed is only checked, and the
 * returned injector holds just the AppComponent.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixvadex.cablevision.features.promotion.MyPromotionsFragment;
import dagger.android.AndroidInjector;

public final class MyPromotionsFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public MyPromotionsFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // Null fails checkNotNull; another type fails the cast.
    checkNotNull((MyPromotionsFragment) seedInstance);
    return new MyPromotionsFragmentMembersInjector(component);
  }
}
