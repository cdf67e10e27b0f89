/*
 * Supplies a new BuyIPTVReceiverInjectorFactory on each get call, built from the component's
 * selfReference field.
 */
package app.di;

public final class BuyIPTVReceiverProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public BuyIPTVReceiverProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new BuyIPTVReceiverInjectorFactory(component.selfReference);
    }
}
