/*
 * Fills a MainActivity's injected fields from the component: androidInjector from createInjector,
 * then viewModelFactory, session, api and appExceptionFactory from its providers;
 * firebaseAnalytics is not set here.
 */
package app.di;

import com.ixvadex.cablevision.features.home.MainActivity;

import api.usecase.ApiUseCase;
import dagger.android.AndroidInjector;

public final class MainActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public MainActivityMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        MainActivity mainActivity = (MainActivity) instance;
        mainActivity.androidInjector = component.createInjector();
        mainActivity.viewModelFactory = component.viewModelFactory.get();
        mainActivity.session = component.session.get();
        mainActivity.api = component.appContentApiProvider.get();
        // GetAboutUs is a new ApiUseCase built on each injection from the catalog API and
        // scheduler providers, not taken from a provider itself.
        mainActivity.getAboutUs = new ApiUseCase(component.catalogApiProvider.get(), component.appSchedulersProvider.get());
        mainActivity.appExceptionFactory = component.errorHandlerProvider.get();
    }

}
