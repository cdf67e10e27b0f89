/*
 * Supplies a new ExistingAccountVerificationFragmentInjectorFactory on every get call, built from
 * the component's selfReference field.
 */
package app.di;

public final class ExistingAccountVerificationProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ExistingAccountVerificationProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ExistingAccountVerificationFragmentInjectorFactory(component.selfReference);
    }
}
