/*
 * Fills a ContactUsFragment's injected fields from the AppComponent: a fresh android injector from
 * createInjector(), then the analytics instance, view-model factory and order record, each taken
 * from the component's providers. The cast throws if inject receives another type.
 */
package app.di;

import com.ixvadex.cablevision.features.contactus.ContactUsFragment;
import dagger.android.AndroidInjector;

public final class ContactUsMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ContactUsMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ContactUsFragment fragment = (ContactUsFragment) instance;
        fragment.androidInjector = this.component.createInjector();
        fragment.firebaseAnalytics = this.component.firebaseAnalytics.get();
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.orderRecord = this.component.sharedProvider.get();
    }
}
