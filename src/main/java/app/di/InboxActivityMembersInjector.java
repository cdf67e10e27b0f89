/*
 * Injects an InboxActivity by setting only its androidInjector field. The injector is created from
 * the AppComponent on each inject call; nothing else is set.
 */
package app.di;

import com.ixvadex.cablevision.features.inbox.InboxActivity;

public final class InboxActivityMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public InboxActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ((InboxActivity) instance).androidInjector = component.createInjector();
    }

}
