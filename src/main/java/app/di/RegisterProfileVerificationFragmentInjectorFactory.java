/*
 * Creates a RegisterProfileVerificationFragmentInjector per create call, sharing the component
 * given at construction.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.RegisterProfileVerificationFragment;

import dagger.android.AndroidInjector;

public final class RegisterProfileVerificationFragmentInjectorFactory
        implements AndroidInjector.Factory {
    public final AppComponent component;

    public RegisterProfileVerificationFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((RegisterProfileVerificationFragment) obj).getClass();
        // Reached only for a non-null instance of the expected fragment type, as the check above
        // throws otherwise.
        return new RegisterProfileVerificationFragmentInjector(component);
    }
}
