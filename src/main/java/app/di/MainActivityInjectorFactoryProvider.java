/*
 * Returns a new MainActivityInjectorFactory built on the component's selfReference each time get()
 * is called, so no instance is cached here.
 */
package app.di;

public final class MainActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public MainActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MainActivityInjectorFactory(component.selfReference);
    }
}
