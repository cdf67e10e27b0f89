/*
 * Populates an AddExistingAccountFragment's injected fields from the AppComponent held since
 * construction, taking each value from the component's providers at the moment inject runs.
 */
package app.di;

import com.ixvadex.cablevision.features.home.AddExistingAccountFragment;

import dagger.android.AndroidInjector;

public final class AddExistingAccountFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public AddExistingAccountFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The unchecked cast makes inject throw ClassCastException when handed any other object.
        AddExistingAccountFragment addExistingAccountFragment = (AddExistingAccountFragment) obj;
        addExistingAccountFragment.androidInjector = component.createInjector();
        addExistingAccountFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        addExistingAccountFragment.viewModelFactory = component.viewModelFactory.get();
    }
}
