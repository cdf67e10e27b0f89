/*
 * Returns an OsnStreamVerificationFragmentInjector bound to the component once the object is
 * confirmed to be an OsnStreamVerificationFragment.
 */
package app.di;

import com.ixvadex.cablevision.features.promotion.OsnStreamVerificationFragment;

import dagger.android.AndroidInjector;

public final class OsnStreamVerificationInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public OsnStreamVerificationInjectorFactory(AppComponent component) { this.component = component; }

	@Override
	public AndroidInjector create(Object obj) {
		((OsnStreamVerificationFragment) obj).getClass();
		return new OsnStreamVerificationFragmentInjector(component);
	}
}
