/*
 * Creates a new DefaultDispatcherProvider on every get(); SingletonHolder shares one provider, not
 * one product.
 */
package app.di;

public final class NewInstanceProvider implements javax.inject.Provider {

    @Override
    public Object get() {
        return new DefaultDispatcherProvider();
    }

    public static final class SingletonHolder {

        public static final NewInstanceProvider INSTANCE = new NewInstanceProvider();
    }
}
