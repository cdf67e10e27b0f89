/*
 * Builds a ScheduleDateMembersInjector over this factory's component; create casts the instance
 * and calls getClass, so a null or another type throws.
 */
package app.di;

import app.packages.ui.ScheduleDateFragment;

import dagger.android.AndroidInjector;

public final class ScheduleDateInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ScheduleDateInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((ScheduleDateFragment) instance).getClass();
        return new ScheduleDateMembersInjector(component);
    }

}
