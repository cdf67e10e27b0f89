package app.di;

/**
 * Builds a new RenewPackagesFragmentInjectorFactory from component.selfReference on every get.
 */
public final class RenewPackagesFragmentInjectorFactoryProvider implements we.a_2<Object> {
    public final AppComponent component;

    public RenewPackagesFragmentInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new RenewPackagesFragmentInjectorFactory(component.selfReference);
    }
}
