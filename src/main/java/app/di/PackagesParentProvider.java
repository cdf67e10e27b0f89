/*
 * Supplies a new PackagesParentInjectorFactory on each get call, built from the component's
 * selfReference field.
 */
package app.di;

public final class PackagesParentProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public PackagesParentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new PackagesParentInjectorFactory(component.selfReference);
    }
}
