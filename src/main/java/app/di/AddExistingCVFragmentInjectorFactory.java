/*
 * Builds injectors for AddExistingCVFragment, each sharing the component given here.
 */
package app.di;

import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment;

import dagger.android.AndroidInjector;

public final class AddExistingCVFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AddExistingCVFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((AddExistingCVFragment) obj).getClass();
        // The cast and getClass call above throw on null or a wrong type, so no injector is made
        // for a bad instance.
        return new AddExistingCVFragmentInjector(component);
    }
}
