/*
 * Builds a ThirdFragmentMembersInjector for HelpFragment; create casts the instance and calls
 * getClass, so a null or another type throws.
 */
package app.di;

import app.help.HelpFragment;

import dagger.android.AndroidInjector;

public final class ThirdFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ThirdFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((HelpFragment) instance).getClass();
        return new ThirdFragmentMembersInjector(component);
    }

}
