/*
 * Supplies a ManageMyCardsFragment with its Android injector, analytics, view model factory and
 * cardsAdapter, all from the AppComponent captured in the constructor.
 */
package app.di;

import com.ixvadex.cablevision.features.cards.ManageMyCardsFragment;

import dagger.android.AndroidInjector;

public final class ManageMyCardsFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public ManageMyCardsFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ManageMyCardsFragment manageMyCardsFragment = (ManageMyCardsFragment) obj;
        manageMyCardsFragment.androidInjector = component.createInjector();
        manageMyCardsFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        manageMyCardsFragment.viewModelFactory = component.viewModelFactory.get();
        // cardsAdapter is filled from component.session, the provider other injectors use for
        // their session fields.
        manageMyCardsFragment.cardsAdapter = component.session.get();
    }
}
