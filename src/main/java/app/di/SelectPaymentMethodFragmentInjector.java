/*
 * Injects a SelectPaymentMethodFragment with its Android injector, analytics, session and view
 * model factory, each from the AppComponent stored at construction.
 */
package app.di;

import app.renew.basket.SelectPaymentMethodFragment;

import dagger.android.AndroidInjector;

public final class SelectPaymentMethodFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public SelectPaymentMethodFragmentInjector(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The cast throws ClassCastException for other objects, so no field is set on a wrong
        // instance.
        SelectPaymentMethodFragment selectPaymentMethodFragment = (SelectPaymentMethodFragment) obj;
        selectPaymentMethodFragment.androidInjector = component.createInjector();
        selectPaymentMethodFragment.firebaseAnalytics = component.firebaseAnalytics.get();
        selectPaymentMethodFragment.session = component.session.get();
        selectPaymentMethodFragment.viewModelFactory = component.viewModelFactory.get();
    }
}
