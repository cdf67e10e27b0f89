package app.di;

/**
 * get() is not cached; each call creates another factory.
 */
public final class InjectableHolderInjectorFactoryProvider implements we.a_2<Object> {
    public final AppComponent component;

    public InjectableHolderInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new InjectableHolderInjectorFactory(this.component.selfReference);
    }
}
