/*
 * Constructs a PushFragmentInjectorFactory per get from component.selfReference; callers receive
 * it as a plain Object.
 */
package app.di;

public final class PushFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public PushFragmentInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new PushFragmentInjectorFactory(
                component.selfReference);
    }
}
