/*
 * Each get() returns a new SubcomponentFactory3, constructed from the component's selfReference
 * field instead of the component.
 */
package app.di;

import javax.inject.Provider;

public final class ComponentFactory3 implements Provider<Object> {
    public final AppComponent component;
    public ComponentFactory3(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new SubcomponentFactory3(component.selfReference);
    }
}
