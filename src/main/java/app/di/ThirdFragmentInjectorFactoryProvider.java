/*
 * Constructs a new ThirdFragmentInjectorFactory per get, passing along the AppComponent's
 * selfReference.
 */
package app.di;

public final class ThirdFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ThirdFragmentInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ThirdFragmentInjectorFactory(component.selfReference);
    }
}
