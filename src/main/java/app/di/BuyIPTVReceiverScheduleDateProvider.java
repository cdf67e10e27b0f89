/*
 * Supplies a new BuyIPTVReceiverScheduleDateInjectorFactory on every get call, built from the
 * component's selfReference field.
 */
package app.di;

public final class BuyIPTVReceiverScheduleDateProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public BuyIPTVReceiverScheduleDateProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new BuyIPTVReceiverScheduleDateInjectorFactory(component.selfReference);
    }
}
