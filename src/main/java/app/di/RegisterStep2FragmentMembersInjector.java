/*
 * Injects a RegisterStep2Fragment from the AppComponent. It casts the instance and then sets its
 * injector, analytics and view-model factory fields, taking each from the component on every call.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment;

public final class RegisterStep2FragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public RegisterStep2FragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        RegisterStep2Fragment instance_ = (RegisterStep2Fragment) instance;

        instance_.androidInjector = component.createInjector();
        instance_.firebaseAnalytics = component.firebaseAnalytics.get();
        instance_.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
