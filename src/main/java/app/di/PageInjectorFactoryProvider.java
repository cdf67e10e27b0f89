/*
 * Builds a fresh PageInjectorFactory from the component's selfReference each time get() is called;
 * no instance is reused.
 */
package app.di;

public final class PageInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public PageInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PageInjectorFactory(this.component.selfReference);
    }
}
