/*
 * Returns a DistributorsListFragmentInjector bound to the component once the object is confirmed
 * to be a DistributorsListFragment.
 */
package app.di;

import dagger.android.AndroidInjector;
import distributors.DistributorsListFragment;

public final class ZoneInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public ZoneInjectorFactory(AppComponent component) { this.component = component; }

	@Override
	public AndroidInjector create(Object obj) {
		((DistributorsListFragment) obj).getClass();
		return new DistributorsListFragmentInjector(component);
	}
}
