/*
 * Returns an OsnStreamMembersInjector bound to the component once the object is confirmed to be an
 * OsnStreamFragment.
 */
package app.di;

import com.ixvadex.cablevision.features.promotion.OsnStreamFragment;

import dagger.android.AndroidInjector;

public final class OsnStreamInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public OsnStreamInjectorFactory(AppComponent component) { this.component = component; }

    @Override
    public AndroidInjector create(Object obj) {
        ((OsnStreamFragment) obj).getClass();
        return new OsnStreamMembersInjector(component);
    }
}
