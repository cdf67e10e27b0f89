/*
 * Supplies a new AccountManagementDetailsFragmentSubcomponentFactory on every get call, built from
 * the component's selfReference field.
 */
package app.di;

public final class AccountManagementDetailsProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public AccountManagementDetailsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AccountManagementDetailsFragmentSubcomponentFactory(component.selfReference);
    }
}
