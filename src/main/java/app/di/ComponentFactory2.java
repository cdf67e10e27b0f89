/*
 * Each get() returns a new ChannelsFilterInjectorFactory built from the component's selfReference
 * field.
 */
package app.di;

import javax.inject.Provider;

public final class ComponentFactory2 implements Provider<Object> { public final AppComponent component;
    public ComponentFactory2(AppComponent component) { this.component = component; }

@Override
public Object get() { return new ChannelsFilterInjectorFactory(component.selfReference);
}
}
