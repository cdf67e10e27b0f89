/*
 * Each get() returns a new SplashSubcomponentFactory, constructed from the component's
 * selfReference field instead of the component.
 */
package app.di;

import javax.inject.Provider;

public final class ComponentFactory5 implements Provider<Object> {
    public final AppComponent component;
    public ComponentFactory5(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new SplashSubcomponentFactory(component.selfReference);
    }
}
