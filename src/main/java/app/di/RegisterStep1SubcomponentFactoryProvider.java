/*
 * On every get() call, builds a new RegisterStep1SubcomponentFactory bound to the component's
 * selfReference and returns it as an untyped Object.
 */
package app.di;

public final class RegisterStep1SubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public RegisterStep1SubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new RegisterStep1SubcomponentFactory(component.selfReference);
    }
}
