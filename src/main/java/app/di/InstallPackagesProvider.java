/*
 * Supplies a new InstallPackagesInjectorFactory on each get call, built from the component's
 * selfReference field.
 */
package app.di;

public final class InstallPackagesProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public InstallPackagesProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new InstallPackagesInjectorFactory(component.selfReference);
    }
}
