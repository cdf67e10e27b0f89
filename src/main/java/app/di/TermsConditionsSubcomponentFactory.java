/*
 * Returns a TermsConditionsFragmentMembersInjector bound to the stored AppComponent after casting
 * the argument to TermsConditionsFragment and calling getClass(), so a wrong type or null throws.
 */
package app.di;

import com.ixvadex.cablevision.features.terms.TermsConditionsFragment;
import dagger.android.AndroidInjector;

public final class TermsConditionsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TermsConditionsSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((TermsConditionsFragment) instance).getClass();
        return new TermsConditionsFragmentMembersInjector(component);
    }
}
