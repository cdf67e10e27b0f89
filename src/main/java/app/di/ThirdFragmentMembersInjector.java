/*
 * Fills a HelpFragment's androidInjector from the component's createInjector and its
 * firebaseAnalytics from the component's provider; a wrong instance type throws
 * ClassCastException.
 */
package app.di;

import app.help.HelpFragment;

import dagger.android.AndroidInjector;

public final class ThirdFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ThirdFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        HelpFragment helpFragment = (HelpFragment) instance;
        helpFragment.androidInjector = component.createInjector();
        helpFragment.firebaseAnalytics = component.firebaseAnalytics.get();
    }

}
