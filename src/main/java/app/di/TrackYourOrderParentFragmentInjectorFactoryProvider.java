/*
 * Supplies a new TrackYourOrderParentFragmentInjectorFactory for every get call, constructed from
 * the selfReference of the AppComponent held since construction.
 */
package app.di;

public final class TrackYourOrderParentFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public TrackYourOrderParentFragmentInjectorFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new TrackYourOrderParentFragmentInjectorFactory(
                component.selfReference);
    }
}
