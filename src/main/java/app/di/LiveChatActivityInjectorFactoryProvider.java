/*
 * Yields a new LiveChatActivityInjectorFactory per get, passing it component.selfReference; the
 * result is typed only as Object.
 */
package app.di;

public final class LiveChatActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public LiveChatActivityInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new LiveChatActivityInjectorFactory(
                component.selfReference);
    }
}
