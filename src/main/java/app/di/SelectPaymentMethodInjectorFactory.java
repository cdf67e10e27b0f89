/*
 * Builds a SelectPaymentMethodFragmentInjector over this factory's component; create casts the
 * instance and calls getClass, so a null or another type throws.
 */
package app.di;

import app.renew.basket.SelectPaymentMethodFragment;

import dagger.android.AndroidInjector;

public final class SelectPaymentMethodInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SelectPaymentMethodInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((SelectPaymentMethodFragment) instance).getClass();
        return new SelectPaymentMethodFragmentInjector(component);
    }

}
