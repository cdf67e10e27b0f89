/*
 * Returns a new AccountInjectorFactory on every get() call, built from the stored component's
 * selfReference field.
 */
package app.di;

public final class AccountInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public AccountInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AccountInjectorFactory(this.component.selfReference);
    }
}
