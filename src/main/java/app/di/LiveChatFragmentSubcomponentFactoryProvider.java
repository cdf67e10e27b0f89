/*
 * On every get, constructs a LiveChatFragmentSubcomponentFactory from component.selfReference, so
 * no factory instance is shared between calls.
 */
package app.di;

public final class LiveChatFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public LiveChatFragmentSubcomponentFactoryProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new LiveChatFragmentSubcomponentFactory(component.selfReference);
    }
}
