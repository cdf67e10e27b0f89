/*
 * Each get() call returns a new InjectableHolderInjectorFactory made from the component's
 * selfReference; nothing is cached between calls.
 */
package app.di;

public final class InjectableHolderInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public InjectableHolderInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectableHolderInjectorFactory(this.component.selfReference);
    }
}
