/*
 * Fills a MyPromotionsFragment's injected fields from the AppComponent: the nested Android
 * injector and analytics only, each read when inject runs.
 */
package app.di;

import com.ixvadex.cablevision.features.promotion.MyPromotionsFragment;
import dagger.android.AndroidInjector;

public final class MyPromotionsFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public MyPromotionsFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    // Another target type throws ClassCastException here.
    final MyPromotionsFragment instance = (MyPromotionsFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
  }
}
