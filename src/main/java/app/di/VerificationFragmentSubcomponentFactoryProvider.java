/*
 * Each get() call creates a new VerificationFragmentSubcomponentFactory from the component's
 * selfReference field; the provider itself holds only that component.
 */
package app.di;

public final class VerificationFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public VerificationFragmentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new VerificationFragmentSubcomponentFactory(this.component.selfReference);
    }
}
