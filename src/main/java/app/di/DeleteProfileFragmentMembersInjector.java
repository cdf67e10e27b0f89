/*
 * Injects a MyProfileFragment from the shared AppComponent. It sets an Android injector, analytics
 * and a view-model factory, reading a fresh value from each component provider on every call.
 */
package app.di;

import account.MyProfileFragment;

public final class DeleteProfileFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;

    public DeleteProfileFragmentMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException if the instance is anything other than a
        // MyProfileFragment.
        MyProfileFragment instance_ = (MyProfileFragment) instance;

        instance_.androidInjector = component.createInjector();
        instance_.firebaseAnalytics = component.firebaseAnalytics.get();
        instance_.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
