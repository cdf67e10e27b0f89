package splash;

import dagger.internal.Factory;

/** Builds a new SplashViewModel on every get; it takes nothing from the component. */
public final class SplashViewModelFactory implements Factory {
    @Override
    public Object get() {
        return new SplashViewModel();
    }

    public static final class InstanceHolder {
        public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();
    }
}
