package app.di;

public final class AccountInjectorFactoryProvider implements we.a_2<Object> {
    public final AppComponent component;

    public AccountInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Not memoized: every get() creates a new factory.
     */
    @Override
    public final Object get() {
        return new AccountInjectorFactory(this.component.selfReference);
    }
}
