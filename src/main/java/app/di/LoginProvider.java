/*
 * Supplies a new LoginInjectorFactory on each get call, built from the component's selfReference.
 */
package app.di;

public final class LoginProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public LoginProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new LoginInjectorFactory(component.selfReference);
    }
}
