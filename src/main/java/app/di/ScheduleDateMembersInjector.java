/*
 * Fills a ScheduleDateFragment's injected fields: androidInjector comes from the component's
 * createInjector, while firebaseAnalytics and viewModelFactory come from its providers.
 */
package app.di;

import app.packages.ui.ScheduleDateFragment;

import dagger.android.AndroidInjector;

public final class ScheduleDateMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ScheduleDateMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // A wrong instance type throws ClassCastException here, before any field is set.
        ScheduleDateFragment scheduleDateFragment = (ScheduleDateFragment) instance;
        scheduleDateFragment.androidInjector = component.createInjector();
        scheduleDateFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        scheduleDateFragment.viewModelFactory = component.viewModelFactory.get();
    }

}
