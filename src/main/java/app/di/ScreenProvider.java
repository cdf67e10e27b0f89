/*
 * Supplies a new ScreenInjectorFactory on each get call, built from the component's selfReference
 * field.
 */
package app.di;

public final class ScreenProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ScreenProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ScreenInjectorFactory(component.selfReference);
    }
}
