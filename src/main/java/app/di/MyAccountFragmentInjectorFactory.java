/*
 * Returns a new MyAccountFragmentInjector from create, bound to the stored component, after a cast
 * that rejects null and other types.
 */
package app.di;

import com.ixvadex.cablevision.features.account.MyAccountFragment;

import dagger.android.AndroidInjector;

public final class MyAccountFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MyAccountFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((MyAccountFragment) obj).getClass();
        return new MyAccountFragmentInjector(component);
    }
}
