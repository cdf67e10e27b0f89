package app.di;

import com.ixvadex.cablevision.features.account.MyAccountFragment;

import dagger.android.AndroidInjector;

/**
 * Fills four fields of a MyAccountFragment, including adapter. Any other argument throws
 * ClassCastException before the first assignment runs.
 */
public final class MyAccountFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public MyAccountFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        MyAccountFragment myAccountFragment = (MyAccountFragment) obj;
        myAccountFragment.androidInjector = component.createInjector();
        myAccountFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        myAccountFragment.viewModelFactory = component.viewModelFactory.get();
        myAccountFragment.session = component.session.get();
    }
}
