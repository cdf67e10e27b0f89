/*
 * Builds a PrivacyPolicyMembersInjector over this factory's component; create casts the instance
 * and calls getClass, so a null or another type throws.
 */
package app.di;

import com.ixvadex.cablevision.features.terms.PrivacyPolicyFragment;

import dagger.android.AndroidInjector;

public final class PrivacyPolicyInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PrivacyPolicyInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((PrivacyPolicyFragment) instance).getClass();
        return new PrivacyPolicyMembersInjector(component);
    }

}
