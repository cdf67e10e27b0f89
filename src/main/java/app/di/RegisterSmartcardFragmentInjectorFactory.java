/*
 * Hands out a new RegisterSmartcardFragmentInjector from create once the argument proves to be a
 * non-null RegisterSmartcardFragment.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.RegisterSmartcardFragment;

import dagger.android.AndroidInjector;

public final class RegisterSmartcardFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public RegisterSmartcardFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((RegisterSmartcardFragment) obj).getClass();
        // Only the component reaches the injector; the fragment is not kept.
        return new RegisterSmartcardFragmentInjector(component);
    }
}
