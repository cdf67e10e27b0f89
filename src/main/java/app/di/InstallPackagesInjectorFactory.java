/*
 * Returns an InstallPackagesActivityMembersInjector bound to the component once the object is
 * confirmed to be an InstallPackagesActivity.
 */
package app.di;

import com.ixvadex.cablevision.features.packages.InstallPackagesActivity;

import dagger.android.AndroidInjector;

public final class InstallPackagesInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public InstallPackagesInjectorFactory(AppComponent component) {
		this.component = component;
	}

	@Override
	public AndroidInjector create(Object obj) {
		((InstallPackagesActivity) obj).getClass();
		return new InstallPackagesActivityMembersInjector(component);
	}
}
