/*
 * Dagger factory that returns a new LocationViewModel on every get; SingletonHolder shares one
 * stateless factory.
 */
package app.iptv.purchase;

public final class FragmentProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new LocationViewModel();
    }

    public static final class SingletonHolder {
        public static final FragmentProvider INSTANCE = new FragmentProvider();
    }
}
