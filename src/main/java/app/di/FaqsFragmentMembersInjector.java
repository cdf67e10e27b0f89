/*
 * Sets the androidInjector and firebaseAnalytics fields of a FAQsFragment from the component. A
 * target of another type throws ClassCastException on the cast, before either field is set.
 */
package app.di;

import com.ixvadex.cablevision.features.terms.FAQsFragment;
import dagger.android.AndroidInjector;

public final class FaqsFragmentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public FaqsFragmentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object target) {
    final FAQsFragment instance = (FAQsFragment) target;
    instance.androidInjector = component.createInjector();
    instance.firebaseAnalytics = component.firebaseAnalytics.get();
  }
}
