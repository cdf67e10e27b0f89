/*
 * Fills an OsnStreamFragment's injected fields from the component: androidInjector from
 * createInjector(), plus analytics, view-model factory and session, each read from its provider
 * when inject runs.
 */
package app.di;

import com.ixvadex.cablevision.features.promotion.OsnStreamFragment;

import dagger.android.AndroidInjector;

public final class OsnStreamMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public OsnStreamMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object obj) {
        OsnStreamFragment osnStreamFragment = (OsnStreamFragment) obj;
        osnStreamFragment.androidInjector = component.createInjector();
        osnStreamFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        osnStreamFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        // Besides the fields the other fragment injectors set, this one also supplies the session
        // from sessionProvider.
        osnStreamFragment.session = component.sessionProvider.get();
    }
}
