/*
 * Sets three fields on a RegisterStep1Fragment: an android injector created on each call by
 * createInjector(), then the analytics instance and view-model factory fetched from the
 * AppComponent's providers. Passing any other type throws at the cast.
 */
package app.di;

import com.ixvadex.cablevision.features.authentication.RegisterStep1Fragment;
import dagger.android.AndroidInjector;

public final class RegisterStep1MembersInjector implements AndroidInjector {
    public final AppComponent component;

    public RegisterStep1MembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        RegisterStep1Fragment fragment = (RegisterStep1Fragment) instance;
        fragment.androidInjector = this.component.createInjector();
        fragment.firebaseAnalytics = this.component.firebaseAnalytics.get();
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
    }
}
