/*
 * A Dagger factory that builds a new RegistrationViewModel on each call to get, taking one
 * instance from each of its seven providers in constructor order.
 */
package authentication;

import app.account.FetchNotificationsUseCase;
import app.account.GetCustomerInfoUseCase;
import app.account.SendCodeUseCase;
import app.account.UpdateAddressUseCase;
import app.account.UpdateCustomerInfoUseCase;
import app.authentication.flow.RegistrationViewModel;
import app.crypto.AbstractCipherHelper;
import app.error.AppExceptionFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the registration flow's view model from its five use cases, the errors and the cipher. */
public final class RegistrationFactory implements Factory {
    /**
     * Each provider must yield the type that get casts at its position: registerProvider an
     * UpdateAddressUseCase, districtsProvider a FetchNotificationsUseCase, addAccountProvider a
     * SendCodeUseCase, and then GetCustomerInfoUseCase, UpdateCustomerInfoUseCase,
     * AppExceptionFactory and AbstractCipherHelper.
     */
    public final Provider registerProvider;
    public final Provider districtsProvider;
    public final Provider addAccountProvider;
    public final Provider getCustomerInfoProvider;
    public final Provider updateCustomerInfoProvider;
    public final Provider exceptionFactoryProvider;
    public final Provider cipherProvider;

    /**
     * The arguments are stored as given, in the order the view model takes them, and no provider
     * is called until get.
     */
    public RegistrationFactory(Provider registerProvider, Provider districtsProvider, Provider addAccountProvider, Provider getCustomerInfoProvider,
                               Provider updateCustomerInfoProvider, Provider exceptionFactoryProvider, Provider cipherProvider) {
        this.registerProvider = registerProvider;
        this.districtsProvider = districtsProvider;
        this.addAccountProvider = addAccountProvider;
        this.getCustomerInfoProvider = getCustomerInfoProvider;
        this.updateCustomerInfoProvider = updateCustomerInfoProvider;
        this.exceptionFactoryProvider = exceptionFactoryProvider;
        this.cipherProvider = cipherProvider;
    }

    @Override
    public Object get() {
        // A provider that yields another type throws ClassCastException here. The providers are
        // called again on each get, so whether instances are shared is up to them.
        return new RegistrationViewModel((UpdateAddressUseCase) registerProvider.get(), (FetchNotificationsUseCase) districtsProvider.get(),
                (SendCodeUseCase) addAccountProvider.get(), (GetCustomerInfoUseCase) getCustomerInfoProvider.get(),
                (UpdateCustomerInfoUseCase) updateCustomerInfoProvider.get(), (AppExceptionFactory) exceptionFactoryProvider.get(),
                (AbstractCipherHelper) cipherProvider.get());
    }
}
