/*
 * Returns a ContactUsMembersInjector bound to the stored component. The instance is only cast and
 * has getClass() called on it, so a wrong type or null throws before any injector is created.
 */
package app.di;

import com.ixvadex.cablevision.features.contactus.ContactUsFragment;
import dagger.android.AndroidInjector;

public final class ContactUsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ContactUsSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((ContactUsFragment) instance).getClass();
        return new ContactUsMembersInjector(component);
    }
}
