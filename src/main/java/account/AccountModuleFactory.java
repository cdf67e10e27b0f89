/*
 * A Dagger provider like AccountFactory, but with five positional providers. get() switches on the
 * final id, pulls all five providers once in A to E order, casts each to the type its branch
 * expects, and passes them to the constructor in the order they were read, so no branch reorders
 * its arguments. What each provider must hold changes with the id.
 */
package account;

import app.channels.ChannelsViewModel;
import app.data.AppContentApi;
import app.data.MobileAppApi;
import app.di.DispatcherProvider;
import app.error.AppExceptionFactory;
import app.factory.AccountUseCase2;
import app.factory.AccountUseCase;
import app.factory.ProfileUseCase;
import app.factory.LocationReceiverUseCase;
import app.logout.LogoutUseCase;
import app.provider.StreamingFilterDataSource;
import app.provider.StreamingChannelSource;
import app.provider.FilterViewModel;
import app.provider.ChannelSource;
import app.session.OrderRecord;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same pattern with five providers: caseId 0 builds the account view model, 1 the channels view
 * model, and any other id a LogoutUseCase. Each get fetches all five dependencies again.
 */
public final class AccountModuleFactory implements Factory {
    /**
     * Fixed at construction. Any id other than 0 or 1, negative ones included, builds a
     * LogoutUseCase.
     */
    public final int caseId;
    /**
     * A ProfileUseCase for id 0, a ChannelSource for id 1, and a MobileAppApi for every other id.
     */
    public final Provider depA;
    public final Provider depB;
    public final Provider depC;
    public final Provider depD;
    /**
     * An AppExceptionFactory for ids 0 and 1 but a DispatcherProvider for the default, so a fifth
     * provider wired for either view model would fail the dispatcher cast in the logout branch.
     */
    public final Provider depE;

    /**
     * The id comes last, after the five providers, as in AccountFactory.
     */
    public AccountModuleFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i10) {
        this.caseId = i10;
        this.depA = provider;
        this.depB = provider2;
        this.depC = provider3;
        this.depD = provider4;
        this.depE = provider5;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                // depB carries an AccountUseCase2 and depD an AccountUseCase, two distinct types,
                // so swapping those two providers fails at one of these casts.
                ProfileUseCase accountUseCase = (ProfileUseCase) this.depA.get();
                AccountUseCase2 accountDetailsUseCase = (AccountUseCase2) this.depB.get();
                LocationReceiverUseCase locationReceiverUseCase = (LocationReceiverUseCase) this.depC.get();
                AccountUseCase deleteAccountUseCase = (AccountUseCase) this.depD.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depE.get();
                return new AccountManagementViewModel(accountUseCase, accountDetailsUseCase, locationReceiverUseCase, deleteAccountUseCase, exceptionFactory);
            }
            case 1: {
                ChannelSource channelSource = (ChannelSource) this.depA.get();
                StreamingChannelSource channelListSource = (StreamingChannelSource) this.depB.get();
                StreamingFilterDataSource channelFilterSource = (StreamingFilterDataSource) this.depC.get();
                // depD must supply a FilterViewModel here, which becomes ChannelsViewModel's
                // fourth argument.
                FilterViewModel channelSearchSource = (FilterViewModel) this.depD.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depE.get();
                return new ChannelsViewModel(channelSource, channelListSource, channelFilterSource, channelSearchSource, exceptionFactory);
            }
            default: {
                // The default case reads api, content api, session, exception factory and then
                // dispatcher. LogoutUseCase takes its arguments in that same order, with the
                // dispatcher last, unlike the use cases built in ObjectProviderA.
                MobileAppApi api = (MobileAppApi) this.depA.get();
                AppContentApi contentApi = (AppContentApi) this.depB.get();
                OrderRecord session = (OrderRecord) this.depC.get();
                AppExceptionFactory exceptionFactory = (AppExceptionFactory) this.depD.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.depE.get();
                return new LogoutUseCase(api, contentApi, session, exceptionFactory, dispatcherProvider);
            }
        }
    }
}
