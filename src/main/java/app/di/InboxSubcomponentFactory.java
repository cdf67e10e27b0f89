/*
 * Checks that the argument is an InboxActivity by casting it and calling getClass(), which throws
 * on a wrong type or null, then returns an InboxActivityMembersInjector for the stored component.
 */
package app.di;

import com.ixvadex.cablevision.features.inbox.InboxActivity;
import dagger.android.AndroidInjector;

public final class InboxSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public InboxSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((InboxActivity) instance).getClass();
        return new InboxActivityMembersInjector(component);
    }
}
