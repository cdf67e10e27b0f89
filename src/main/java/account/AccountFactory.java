/*
 * A Dagger provider whose int id, fixed at construction, picks one of eleven constructions:
 * MyProfileViewModel (0), OsnStreamViewModel (8), or one of nine use cases that each take a
 * MobileAppApi, OrderRecord, DispatcherProvider and AppExceptionFactory. get() switches on the id,
 * pulls each of the four providers once in the order that branch expects, casts the results and
 * passes them to the constructor. The fields are final, so an instance keeps one behaviour for its
 * whole life and get() needs no earlier call.
 */
package account;

import activation.AccountLinkUseCase;
import activation.ActivateWithCodeUseCase;

import app.account.SendOtpUseCase;
import app.account.UpdateCustomerInfoUseCase;
import app.account.VerifyOtpUseCase;
import app.basket.data.FilterOptionsUseCase;
import app.basket.data.ListSessionsUseCase;
import app.basket.data.LoginUseCase;
import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import app.factory.AddressUseCase;
import app.factory.AddMoneyUseCase;
import app.factory.SessionUseCase;
import app.factory.SettingsUseCase;
import app.purchase.OrderBasketUseCase;
import app.purchase.PurchaseUseCase;
import app.session.OrderRecord;

import dagger.internal.Factory;

import javax.inject.Provider;

import promotion.osn.OsnStreamViewModel;

/**
 * One Dagger factory builds several types, chosen by caseId. Every get call fetches all four
 * dependencies again and returns a new instance. The order of the providers is the contract: each
 * case casts them in its own order, and a wrong wiring fails only at the cast.
 */
public final class AccountFactory implements Factory {
    /**
     * Read only by get(); because it is final, a factory built with id 5 yields a LoginUseCase on
     * every call.
     */
    public final int caseId;
    /**
     * Holds a MobileAppApi in every use-case branch, but an AddMoneyUseCase in case 0 and a
     * SettingsUseCase in case 8, so the wiring for those two ids differs from the rest.
     */
    public final Provider depA;
    /**
     * An OrderRecord in the use-case branches, an AddressUseCase in case 0 and an
     * AccountLinkUseCase in case 8.
     */
    public final Provider depB;
    /**
     * The dispatcher in cases 1, 3, 5, 9 and default, the exception factory in 2, 4, 6 and 7, a
     * SessionUseCase in case 0 and an ActivateWithCodeUseCase in case 8. depD holds the other of
     * dispatcher and exception factory, or the exception factory in 0 and 8.
     */
    public final Provider depC;
    public final Provider depD;

    /**
     * caseId comes last here, after the four providers.
     */
    public AccountFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i10) {
        this.caseId = i10;
        this.depA = provider;
        this.depB = provider2;
        this.depC = provider3;
        this.depD = provider4;
    }

    /**
     * Returns Object, so the caller casts to the type its id produces. Each branch reads every
     * provider exactly once, in A, B, C, D order.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        // Any id other than 0 to 9 falls to the default branch and builds a PurchaseUseCase.
        switch (this.caseId) {
            case 0: {
                // depA must give an AddMoneyUseCase here. It becomes MyProfileViewModel's first
                // argument, with the exception factory last.
                AddMoneyUseCase profileUseCase = (AddMoneyUseCase) this.depA.get();
                AddressUseCase addressUseCase = (AddressUseCase) this.depB.get();
                SessionUseCase sessionUseCase = (SessionUseCase) this.depC.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depD.get();
                return new MyProfileViewModel(profileUseCase, addressUseCase, sessionUseCase, exceptionFactory);
            }
            // Reads the dispatcher third and the exception factory fourth, but passes the
            // dispatcher first. With providers (api, session, dispatcher, factory), the call is
            // SessionUseCase(dispatcher, api, session, factory). Cases 3, 5, 9 and default read in
            // this same order.
            case 1: {
                MobileAppApi api = (MobileAppApi) this.depA.get();
                OrderRecord session = (OrderRecord) this.depB.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.depC.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depD.get();
                return new SessionUseCase(dispatcherProvider, api, session, exceptionFactory);
            }
            // depC and depD are read in the opposite order from case 1: exception factory third,
            // dispatcher fourth. Cases 4, 6 and 7 share this order.
            case 2: {
                MobileAppApi api = (MobileAppApi) this.depA.get();
                OrderRecord session = (OrderRecord) this.depB.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depC.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.depD.get();
                // The constructor takes the dispatcher first, whichever provider supplied it.
                return new SettingsUseCase(dispatcherProvider, api, session, exceptionFactory);
            }
            case 3: {
                MobileAppApi api = (MobileAppApi) this.depA.get();
                OrderRecord session = (OrderRecord) this.depB.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.depC.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depD.get();
                return new UpdateCustomerInfoUseCase(dispatcherProvider, api, session, exceptionFactory);
            }
            case 4: {
                MobileAppApi api = (MobileAppApi) this.depA.get();
                OrderRecord session = (OrderRecord) this.depB.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depC.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.depD.get();
                return new SendOtpUseCase(dispatcherProvider, api, session, exceptionFactory);
            }
            case 5: {
                MobileAppApi api = (MobileAppApi) this.depA.get();
                OrderRecord session = (OrderRecord) this.depB.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.depC.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depD.get();
                return new LoginUseCase(dispatcherProvider, api, session, exceptionFactory);
            }
            case 6: {
                MobileAppApi api = (MobileAppApi) this.depA.get();
                OrderRecord session = (OrderRecord) this.depB.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depC.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.depD.get();
                return new FilterOptionsUseCase(dispatcherProvider, api, session, exceptionFactory);
            }
            case 7: {
                MobileAppApi api = (MobileAppApi) this.depA.get();
                OrderRecord session = (OrderRecord) this.depB.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depC.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.depD.get();
                return new ListSessionsUseCase(dispatcherProvider, api, session, exceptionFactory);
            }
            // Unlike the use-case branches, this one takes three other use cases plus the
            // exception factory, not the api and session.
            case 8: {
                // The exception factory still comes fourth here, as in case 0, so ids 0 and 8
                // agree only on depD.
                SettingsUseCase settingsUseCase = (SettingsUseCase) this.depA.get();
                AccountLinkUseCase accountLinkUseCase = (AccountLinkUseCase) this.depB.get();
                ActivateWithCodeUseCase activateWithCodeUseCase = (ActivateWithCodeUseCase) this.depC.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depD.get();
                return new OsnStreamViewModel(settingsUseCase, accountLinkUseCase, activateWithCodeUseCase, exceptionFactory);
            }
            case 9: {
                MobileAppApi api = (MobileAppApi) this.depA.get();
                OrderRecord session = (OrderRecord) this.depB.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.depC.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depD.get();
                return new OrderBasketUseCase(dispatcherProvider, api, session, exceptionFactory);
            }
            // Reads in case 1's order, the same as case 9, so a provider set wired for id 9 also
            // suits any id that lands here.
            default: {
                MobileAppApi api = (MobileAppApi) this.depA.get();
                OrderRecord session = (OrderRecord) this.depB.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.depC.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depD.get();
                return new PurchaseUseCase(dispatcherProvider, api, session, exceptionFactory);
            }
        }
    }
}
