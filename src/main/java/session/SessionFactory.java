/*
 * kind picks one constructor, and the three providers are read strictly by position for that
 * constructor. Kind 0 reads only the first two. Every other kind takes an AppExceptionFactory from
 * the third. Each get calls the providers again, so whether dependencies are shared depends on
 * what those providers return.
 */
package session;

import app.checkout.AdditionalReceiversPresenter;
import app.contactus.ContactUsViewModel;
import app.error.AppExceptionFactory;
import app.iptv.purchase.BuyIptvViewModel;
import app.iptv.purchase.IptvReceiverViewModel;
import app.iptv.purchase.RenewIptvViewModel;
import app.packages.ui.PackagesViewModel;
import app.purchase.CheckoutBasketUseCase;
import app.purchase.PurchaseUseCase;
import app.receiver.AddSlave;
import app.receiver.GetAdditionalReceiverFields;
import app.renew.basket.SelectScooterLocationViewModel;
import app.request.LoadHeaderUseCase;
import app.request.LoadSummaryUseCase;
import app.session.SessionStore;
import app.settings.AppPreferences;
import app.usecase.GetContactUsData;
import app.usecase.SendContactUsUseCase;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the session store (kind 0) or one of the view models that the component keys, from three
 * providers handed in the order that the kind's constructor takes them. Every get builds anew.
 */
public final class SessionFactory implements Factory {
    /**
     * What each provider must supply depends on kind. A provider of the wrong type shows up only
     * as a ClassCastException in get.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int kind;

    /**
     * kind is the last argument, after the providers.
     */
    public SessionFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int kind) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kinds 1 to 7 are matched explicitly. Any other value, including negative ones, falls to
        // the default branch.
        switch (kind) {
            case 0:
                // thirdProvider is not read here, so its contents do not matter for kind 0.
                return new SessionStore((AppPreferences) firstProvider.get(), (Gson) secondProvider.get());
            case 1:
                return new ContactUsViewModel((GetContactUsData) firstProvider.get(), (SendContactUsUseCase) secondProvider.get(), (AppExceptionFactory) thirdProvider.get());
            case 2:
                return new IptvReceiverViewModel((app.basket.data.ListSessionsUseCase) firstProvider.get(), (app.basket.data.ListItemsUseCase) secondProvider.get(), (AppExceptionFactory) thirdProvider.get());
            case 3:
                return new BuyIptvViewModel((app.basket.data.FilterOptionsUseCase) firstProvider.get(), (app.basket.data.UpdateFormUseCase) secondProvider.get(), (AppExceptionFactory) thirdProvider.get());
            case 4:
                return new RenewIptvViewModel((app.basket.data.SearchPackagesUseCase) firstProvider.get(), (app.basket.data.ListPackagesUseCase) secondProvider.get(), (AppExceptionFactory) thirdProvider.get());
            case 5:
                return new PackagesViewModel((LoadSummaryUseCase) firstProvider.get(), (LoadHeaderUseCase) secondProvider.get(), (AppExceptionFactory) thirdProvider.get());
            case 6:
                return new AdditionalReceiversPresenter((GetAdditionalReceiverFields) firstProvider.get(), (AddSlave) secondProvider.get(), (AppExceptionFactory) thirdProvider.get());
            case 7:
                // Kind 7 builds the PackagesViewModel of the renew basket package, a different
                // class from kind 5's.
                return new app.renew.basket.PackagesViewModel((app.factory.SettingsUseCase) firstProvider.get(), (LoadSummaryUseCase) secondProvider.get(), (AppExceptionFactory) thirdProvider.get());
            // The default branch covers every kind outside 0 to 7.
            default:
                return new SelectScooterLocationViewModel((PurchaseUseCase) firstProvider.get(), (CheckoutBasketUseCase) secondProvider.get(), (AppExceptionFactory) thirdProvider.get());
        }
    }
}
