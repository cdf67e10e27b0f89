/*
 * Each get() builds a new ContactUsSubcomponentFactory from the component's selfReference field
 * rather than from the component itself.
 */
package app.di;

public final class ContactUsSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ContactUsSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ContactUsSubcomponentFactory(this.component.selfReference);
    }
}
