/*
 * After checking the instance, create returns a HomeMembersInjector over the same component for an
 * AdditionalReceiversFragment.
 */
package app.di;

import app.checkout.AdditionalReceiversFragment;

import dagger.android.AndroidInjector;

public final class AdditionalReceiversFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AdditionalReceiversFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((AdditionalReceiversFragment) obj).getClass();
        // Reached only once the cast above has succeeded on a non-null fragment.
        return new HomeMembersInjector(component);
    }
}
