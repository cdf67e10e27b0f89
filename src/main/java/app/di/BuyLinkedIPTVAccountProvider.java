/*
 * Supplies a new BuyLinkedIPTVAccountFragmentInjectorFactory on every get call, built from the
 * component's selfReference field.
 */
package app.di;

public final class BuyLinkedIPTVAccountProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public BuyLinkedIPTVAccountProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new BuyLinkedIPTVAccountFragmentInjectorFactory(component.selfReference);
    }
}
