/*
 * Supplies a new AccountManagementEditInjectorFactory on every get call, built from the
 * component's selfReference field.
 */
package app.di;

public final class AccountManagementEditProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public AccountManagementEditProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AccountManagementEditInjectorFactory(component.selfReference);
    }
}
