/*
 * Supplies a new InjectableFragmentInjectorFactory on each get call, built from the component's
 * selfReference field.
 */
package app.di;

public final class InjectableFragmentProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public InjectableFragmentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new InjectableFragmentInjectorFactory(component.selfReference);
    }
}
