/*
 * Supplies a new PackageScreenInjectorFactory on each get call, built from the component's
 * selfReference field.
 */
package app.di;

public final class PackageScreenProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public PackageScreenProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new PackageScreenInjectorFactory(component.selfReference);
    }
}
