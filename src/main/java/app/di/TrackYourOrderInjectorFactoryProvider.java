/*
 * On each get, builds a TrackYourOrderInjectorFactory from component.selfReference; no instance is
 * reused across calls.
 */
package app.di;

public final class TrackYourOrderInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public TrackYourOrderInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new TrackYourOrderInjectorFactory(
                component.selfReference);
    }
}
