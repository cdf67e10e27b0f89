/*
 * Fills an InboxFragment's androidInjector, analytics and view-model factory fields from the
 * component, reading each provider at the moment inject runs.
 */
package app.di;

import com.ixvadex.cablevision.features.inbox.InboxFragment;

import dagger.android.AndroidInjector;

public final class InboxMembersInjector implements AndroidInjector {
    public final AppComponent component;


    public InboxMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object obj) {
        // Throws ClassCastException for any object that is not an InboxFragment.
        InboxFragment inboxFragment = (InboxFragment) obj;
        inboxFragment.androidInjector = component.createInjector();
        inboxFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        inboxFragment.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
