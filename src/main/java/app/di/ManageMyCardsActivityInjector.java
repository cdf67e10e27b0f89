/*
 * Sets only the Android injector of a ManageMyCardsActivity, from the AppComponent held since
 * construction; a non-matching object fails the cast with ClassCastException.
 */
package app.di;

import com.ixvadex.cablevision.features.cards.ManageMyCardsActivity;

import dagger.android.AndroidInjector;

public final class ManageMyCardsActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public ManageMyCardsActivityInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((ManageMyCardsActivity) obj).androidInjector = component.createInjector();
    }
}
