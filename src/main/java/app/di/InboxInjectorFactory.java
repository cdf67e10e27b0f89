/*
 * Returns an InboxMembersInjector bound to the component once the given object is confirmed to be
 * an InboxFragment.
 */
package app.di;

import com.ixvadex.cablevision.features.inbox.InboxFragment;

import dagger.android.AndroidInjector;

public final class InboxInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public InboxInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object obj) {
        ((InboxFragment) obj).getClass();
        return new InboxMembersInjector(component);
    }
}
