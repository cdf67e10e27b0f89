/*
 * Returns a new StreamingChannelsFragmentInjector from create, sharing the stored component, once
 * the argument passes the null and type check.
 */
package app.di;

import app.channels.StreamingChannelsFragment;

import dagger.android.AndroidInjector;

public final class StreamingChannelsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public StreamingChannelsFragmentInjectorFactory(AppComponent a) {
        component = a;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((StreamingChannelsFragment) obj).getClass();
        return new StreamingChannelsFragmentInjector(component);
    }
}
