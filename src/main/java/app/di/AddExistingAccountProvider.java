/*
 * Supplies a new AddExistingAccountInjectorFactory on each get call, built from the component's
 * selfReference field.
 */
package app.di;

public final class AddExistingAccountProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public AddExistingAccountProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AddExistingAccountInjectorFactory(component.selfReference);
    }
}
