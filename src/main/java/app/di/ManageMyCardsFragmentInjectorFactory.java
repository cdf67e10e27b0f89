/*
 * Builds a ManageMyCardsFragmentInjector for each create call once the argument passes a null and
 * type check.
 */
package app.di;

import com.ixvadex.cablevision.features.cards.ManageMyCardsFragment;

import dagger.android.AndroidInjector;

public final class ManageMyCardsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ManageMyCardsFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ManageMyCardsFragment) obj).getClass();
        // Every injector returned shares this factory's component.
        return new ManageMyCardsFragmentInjector(component);
    }
}
