/*
 * Supplies a new PackagesFragmentSubcomponentFactory on every get call, built from the component's
 * selfReference.
 */
package app.di;

public final class PackagesProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public PackagesProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new PackagesFragmentSubcomponentFactory(component.selfReference);
    }
}
