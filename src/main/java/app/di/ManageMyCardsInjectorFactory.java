/*
 * Builds a ManageMyCardsActivityInjector over this factory's component; create casts the instance
 * and calls getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.cards.ManageMyCardsActivity;

import dagger.android.AndroidInjector;

public final class ManageMyCardsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ManageMyCardsInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((ManageMyCardsActivity) instance).getClass();
        return new ManageMyCardsActivityInjector(component);
    }

}
