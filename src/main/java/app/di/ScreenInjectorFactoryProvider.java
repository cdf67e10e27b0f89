/*
 * Returns a new ScreenInjectorFactory built from the component's selfReference on every get()
 * call, with no caching.
 */
package app.di;

public final class ScreenInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ScreenInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ScreenInjectorFactory(this.component.selfReference);
    }
}
