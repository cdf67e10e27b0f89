/*
 * Injects a SplashFragment with four values: a new android injector from createInjector(), then
 * the analytics instance, session repository and view-model factory from the AppComponent's
 * providers. sessionRepo comes from sharedProvider, the same provider that fills the contact-us
 * fragment's orderRecord.
 */
package app.di;

import com.ixvadex.cablevision.features.launch.SplashFragment;
import dagger.android.AndroidInjector;

public final class SplashMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SplashMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        SplashFragment fragment = (SplashFragment) instance;
        fragment.androidInjector = this.component.createInjector();
        fragment.firebaseAnalytics = this.component.firebaseAnalytics.get();
        fragment.sessionRepo = this.component.sharedProvider.get();
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
    }
}
