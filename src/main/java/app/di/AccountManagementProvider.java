/*
 * Supplies a new AccountManagementInjectorFactory on each get call, built from the component's
 * selfReference field.
 */
package app.di;

public final class AccountManagementProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public AccountManagementProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AccountManagementInjectorFactory(component.selfReference);
    }
}
