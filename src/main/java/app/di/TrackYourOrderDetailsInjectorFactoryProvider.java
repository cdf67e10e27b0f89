/*
 * Hands out a new TrackYourOrderDetailsInjectorFactory on each get() call, built with the
 * selfReference field of the component given to the constructor.
 */
package app.di;

public final class TrackYourOrderDetailsInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public TrackYourOrderDetailsInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TrackYourOrderDetailsInjectorFactory(this.component.selfReference);
    }
}
