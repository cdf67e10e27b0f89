/*
 * Injects an AdditionalReceiversFragment: it sets the android injector from createInjector(), then
 * the analytics instance and view-model factory from the AppComponent's providers, in that order.
 * Any other instance type makes the cast throw.
 */
package app.di;

import app.checkout.AdditionalReceiversFragment;
import dagger.android.AndroidInjector;

public final class HomeMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public HomeMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        AdditionalReceiversFragment fragment = (AdditionalReceiversFragment) instance;
        fragment.androidInjector = this.component.createInjector();
        fragment.firebaseAnalytics = this.component.firebaseAnalytics.get();
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
    }
}
