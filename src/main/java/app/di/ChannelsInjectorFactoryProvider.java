/*
 * Supplies a new ChannelsInjectorFactory on each get() call, passing it the component's
 * selfReference so the factory builds from the same AppComponent.
 */
package app.di;

public final class ChannelsInjectorFactoryProvider implements javax.inject.Provider<Object> {

    public final AppComponent component;

    public ChannelsInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ChannelsInjectorFactory(component.selfReference);
    }
}
