/*
 * Supplies a new RegisterProfileVerificationFragmentInjectorFactory on every get(), built from the
 * component's selfReference field rather than from the component itself.
 */
package app.di;

import javax.inject.Provider;

public final class ComponentFactory1 implements Provider<Object> {

    public final AppComponent component;
    public ComponentFactory1(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new RegisterProfileVerificationFragmentInjectorFactory(component.selfReference);
    }
}
