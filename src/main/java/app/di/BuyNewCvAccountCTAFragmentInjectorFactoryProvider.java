/*
 * Creates a new BuyNewCvAccountCTAFragmentInjectorFactory each time get() runs, passing the
 * selfReference field of the component supplied at construction.
 */
package app.di;

public final class BuyNewCvAccountCTAFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public BuyNewCvAccountCTAFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new BuyNewCvAccountCTAFragmentInjectorFactory(this.component.selfReference);
    }
}
