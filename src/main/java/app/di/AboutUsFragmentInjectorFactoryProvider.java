/*
 * Supplies a new AboutUsFragmentInjectorFactory on each get() call, built from the selfReference
 * of the AppComponent passed to the constructor.
 */
package app.di;

public final class AboutUsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public AboutUsFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AboutUsFragmentInjectorFactory(this.component.selfReference);
    }
}
