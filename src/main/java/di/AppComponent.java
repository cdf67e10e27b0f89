package di;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvadex.cablevision.app.App;
import com.ixvadex.cablevision.features.aboutus.AboutUsFragment;
import com.ixvadex.cablevision.features.account.AccountManagementActivity;
import com.ixvadex.cablevision.features.account.AccountManagementDetailsFragment;
import com.ixvadex.cablevision.features.account.AccountManagementEditFragment;
import com.ixvadex.cablevision.features.account.AccountManagementFragment;
import com.ixvadex.cablevision.features.account.MyAccountFragment;
import com.ixvadex.cablevision.features.account.MyProfileActivity;
import com.ixvadex.cablevision.features.authentication.LoginFragment;
import com.ixvadex.cablevision.features.authentication.RegisterProfileVerificationFragment;
import com.ixvadex.cablevision.features.authentication.RegisterSmartcardFragment;
import com.ixvadex.cablevision.features.authentication.RegisterStep1Fragment;
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment;
import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity;
import com.ixvadex.cablevision.features.authentication.VerificationFragment;
import com.ixvadex.cablevision.features.cards.ManageMyCardsActivity;
import com.ixvadex.cablevision.features.cards.ManageMyCardsFragment;
import com.ixvadex.cablevision.features.channels.ChannelResultsFragment;
import com.ixvadex.cablevision.features.channels.ChannelsFilterFragment;
import com.ixvadex.cablevision.features.channels.ChannelsFragment;
import com.ixvadex.cablevision.features.channels.ChannelsParentFragment;
import com.ixvadex.cablevision.features.chat.LiveChatActivity;
import com.ixvadex.cablevision.features.chat.LiveChatFragment;
import com.ixvadex.cablevision.features.contactus.ContactUsFragment;
import com.ixvadex.cablevision.features.distributors.DistributorDetailsFragment;
import com.ixvadex.cablevision.features.distributors.DistributorsFilterFragment;
import com.ixvadex.cablevision.features.distributors.DistributorsFragment;
import com.ixvadex.cablevision.features.home.AddExistingAccountFragment;
import com.ixvadex.cablevision.features.home.ExistingAccountVerificationFragment;
import com.ixvadex.cablevision.features.home.HomeFragment;
import com.ixvadex.cablevision.features.home.MainActivity;
import com.ixvadex.cablevision.features.inbox.InboxActivity;
import com.ixvadex.cablevision.features.inbox.InboxDetailsFragment;
import com.ixvadex.cablevision.features.inbox.InboxFragment;
import com.ixvadex.cablevision.features.iptv.AddExistingCVFragment;
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverFragment;
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverScheduleDateFragment;
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment;
import com.ixvadex.cablevision.features.iptv.BuyNewCvAccountCTAFragment;
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment;
import com.ixvadex.cablevision.features.iptv.IPTVActivity;
import com.ixvadex.cablevision.features.iptv.IPTVRenewWebPaymentFragment;
import com.ixvadex.cablevision.features.launch.PushFragment;
import com.ixvadex.cablevision.features.launch.RootActivity;
import com.ixvadex.cablevision.features.launch.SplashFragment;
import com.ixvadex.cablevision.features.orders.TrackOrderStatusActivity;
import com.ixvadex.cablevision.features.orders.TrackYourOrderActivity;
import com.ixvadex.cablevision.features.orders.TrackYourOrderDetailsFragment;
import com.ixvadex.cablevision.features.orders.TrackYourOrderParentFragment;
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity;
import com.ixvadex.cablevision.features.packages.PackagesFragment;
import com.ixvadex.cablevision.features.packages.PackagesParentFragment;
import com.ixvadex.cablevision.features.promotion.MyPromotionsFragment;
import com.ixvadex.cablevision.features.promotion.OsnStreamFragment;
import com.ixvadex.cablevision.features.promotion.OsnStreamVerificationFragment;
import com.ixvadex.cablevision.features.renew.RenewOnlineFragment;
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment;
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;
import com.ixvadex.cablevision.features.settings.SettingsFragment;
import com.ixvadex.cablevision.features.terms.FAQsFragment;
import com.ixvadex.cablevision.features.terms.PrivacyPolicyFragment;
import com.ixvadex.cablevision.features.terms.TermsConditionsFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.Map;

import app.aboutus.AboutUsViewModel;
import app.aboutus.AboutUsWebFragment;
import account.AccountDetailsViewModel;
import account.AccountFactory;
import account.AccountManagementViewModel;
import account.AccountModuleFactory;
import account.MyProfileFragment;
import account.MyProfileViewModel;
import api.ApiClientFactory;
import api.ApiFactory;
import api.ApiJsonMapperFactory;
import app.data.AppContentApi;
import app.data.CatalogApi;
import app.data.MobileAppApi;
import api.TrackerFactory;
import authentication.LoginViewModel;
import authentication.RegistrationFactory;
import app.authentication.flow.RegistrationViewModel;
import basket.BasketProvider;
import app.channels.ChannelsViewModel;
import app.channels.StreamingChannelsFragment;
import app.checkout.AdditionalReceiversFragment;
import checkout.AdditionalReceiversViewModel;
import common.CommonFactory;
import content.ContentFactory;
import distributors.DistributorsFactory;
import distributors.DistributorsListFragment;
import distributors.DistributorsMapFragment;
import distributors.DistributorsViewModel;
import errors.ErrorFactory;
import errors.ErrorHandler;
import geocoding.DistributorProvider;
import app.help.HelpFragment;
import app.home.AddExistingAccountViewModel;
import app.home.DependencyFactory;
import app.home.HomeViewModel;
import http.HttpCache;
import http.HttpClient;
import app.inbox.InboxViewModel;
import injection.InstanceFactory;
import injection.MapFactory;
import injection.Providers;
import interactors.InteractorFactory;
import interactors.LoginInteractorFactory;
import interactors.RegisterInteractorFactory;
import interactors.VerificationInteractorFactory;
import app.iptv.purchase.AddExistingIptvViewModel;
import app.iptv.purchase.BuyIptvViewModel;
import app.iptv.purchase.IptvBasketFragment;
import app.iptv.purchase.IptvCheckoutFragment;
import iptv.IptvFactory;
import app.iptv.purchase.IptvPurchaseViewModel;
import app.iptv.purchase.IptvReceiverViewModel;
import app.iptv.purchase.LocationViewModel;
import iptv.LocationViewModelFactory;
import app.iptv.purchase.RenewIptvFragment;
import app.iptv.purchase.RenewIptvViewModel;
import json.JsonMapper;
import locale.LocaleWrapper;
import location.SelectLocationViewModel;
import app.logging.ErrorReporter;
import mapping.MapBuilder;
import app.di2.CacheOrServiceFactory;
import app.di2.CrashlyticsFactory;
import app.di2.FirebaseAnalyticsFactory;
import app.di2.HttpClientFactory;
import modules.JsonMapperFactory;
import modules.ServiceFactory;
import orders.ui.OrdersTabFragment;
import orders.ui.OrdersViewModel;
import app.packages.ui.InstallPackagesFragment;
import packages.InstallPackagesViewModel;
import app.packages.ui.PackagesCalculatorFragment;
import app.packages.ui.PackagesForRenewViewModel;
import app.packages.ui.PackagesHostFragment;
import packages.PackagesViewModel;
import app.packages.ui.ScheduleDateFragment;
import app.settings.AppPreferences;
import app.push.ProfileViewModel;
import promotion.osn.OsnStreamViewModel;
import provision.Provider;
import app.renew.basket.AutoRenewalFragment;
import renew.PaymentViewModel;
import app.renew.basket.PaymentWebViewFragment;
import renew.RenewBasketFactory;
import app.renew.basket.RenewBasketFragment;
import app.renew.basket.RenewBasketViewModel;
import app.renew.basket.RenewModuleFactory;
import app.renew.basket.RenewPackagesViewModel;
import app.renew.basket.SelectPaymentMethodFragment;
import app.renew.basket.SelectScooterLocationViewModel;
import rest.RetrofitInstance;
import session.SessionFactory;
import app.session.SessionStore;
import settings.SettingsViewModel;
import splash.SplashViewModel;
import splash.SplashViewModelFactory;
import support.SupportViewModel;
import tracking.Tracker;
import usecases.CommandUseCaseFactory;
import usecases.QueryUseCaseFactory;
import usecases.UseCaseFactory;
import viewmodel.ViewModelFactory;

/**
 * Root injector for App. The constructor wires every provider once. inject fills App's own fields.
 * androidInjector maps each activity and fragment class to the subcomponent factory that injects
 * it.
 */
public final class AppComponent implements AndroidInjector {
    /**
     * Holds the same object as this.
     */
    public final AppComponent appComponent = this;
    /**
     * Field initializers run before the constructor body. Each subcomponent factory below is
     * therefore handed this while every provider field further down is still null, so a factory
     * that read a provider field in its own constructor would see null.
     */
    public RootActivitySubcomponentFactory rootActivityInjectorFactory = new RootActivitySubcomponentFactory(this);
    public PushFragmentSubcomponentFactory pushFragmentInjectorFactory = new PushFragmentSubcomponentFactory(this);
    public SplashFragmentSubcomponentFactory splashFragmentInjectorFactory = new SplashFragmentSubcomponentFactory(this);
    public LoginFragmentSubcomponentFactory loginFragmentInjectorFactory = new LoginFragmentSubcomponentFactory(this);
    public MainActivitySubcomponentFactory mainActivityInjectorFactory = new MainActivitySubcomponentFactory(this);
    public HomeFragmentSubcomponentFactory homeFragmentInjectorFactory = new HomeFragmentSubcomponentFactory(this);
    public HelpFragmentSubcomponentFactory helpFragmentInjectorFactory = new HelpFragmentSubcomponentFactory(this);
    public AboutUsFragmentSubcomponentFactory aboutUsFragmentInjectorFactory = new AboutUsFragmentSubcomponentFactory(this);
    public ContactUsFragmentSubcomponentFactory contactUsFragmentInjectorFactory = new ContactUsFragmentSubcomponentFactory(this);
    public SettingsFragmentSubcomponentFactory settingsFragmentInjectorFactory = new SettingsFragmentSubcomponentFactory(this);
    public VerificationFragmentSubcomponentFactory verificationFragmentInjectorFactory = new VerificationFragmentSubcomponentFactory(this);
    public RegisterStep1FragmentSubcomponentFactory registerStep1FragmentInjectorFactory = new RegisterStep1FragmentSubcomponentFactory(this);
    public RegisterStep2FragmentSubcomponentFactory registerStep2FragmentInjectorFactory = new RegisterStep2FragmentSubcomponentFactory(this);
    public RegisterSmartcardFragmentSubcomponentFactory registerSmartcardFragmentInjectorFactory = new RegisterSmartcardFragmentSubcomponentFactory(this);
    public RegisterProfileVerificationFragmentSubcomponentFactory registerProfileVerificationFragmentInjectorFactory = new RegisterProfileVerificationFragmentSubcomponentFactory(this);
    public DistributorsFragmentSubcomponentFactory distributorsFragmentInjectorFactory = new DistributorsFragmentSubcomponentFactory(this);
    public DistributorsListFragmentSubcomponentFactory distributorsListFragmentInjectorFactory = new DistributorsListFragmentSubcomponentFactory(this);
    public DistributorsMapFragmentSubcomponentFactory distributorsMapFragmentInjectorFactory = new DistributorsMapFragmentSubcomponentFactory(this);
    public DistributorDetailsFragmentSubcomponentFactory distributorDetailsFragmentInjectorFactory = new DistributorDetailsFragmentSubcomponentFactory(this);
    public DistributorsFilterFragmentSubcomponentFactory distributorsFilterFragmentInjectorFactory = new DistributorsFilterFragmentSubcomponentFactory(this);
    public MyAccountFragmentSubcomponentFactory myAccountFragmentInjectorFactory = new MyAccountFragmentSubcomponentFactory(this);
    public MyProfileActivitySubcomponentFactory myProfileActivityInjectorFactory = new MyProfileActivitySubcomponentFactory(this);
    public MyProfileFragmentSubcomponentFactory myProfileFragmentInjectorFactory = new MyProfileFragmentSubcomponentFactory(this);
    public AccountManagementActivitySubcomponentFactory accountManagementActivityInjectorFactory = new AccountManagementActivitySubcomponentFactory(this);
    public AccountManagementFragmentSubcomponentFactory accountManagementFragmentInjectorFactory = new AccountManagementFragmentSubcomponentFactory(this);
    public PackagesFragmentSubcomponentFactory packagesFragmentInjectorFactory = new PackagesFragmentSubcomponentFactory(this);
    public PackagesParentFragmentSubcomponentFactory packagesParentFragmentInjectorFactory = new PackagesParentFragmentSubcomponentFactory(this);
    public PackagesHostFragmentSubcomponentFactory packagesHostFragmentInjectorFactory = new PackagesHostFragmentSubcomponentFactory(this);
    public InstallPackagesActivitySubcomponentFactory installPackagesActivityInjectorFactory = new InstallPackagesActivitySubcomponentFactory(this);
    public InstallPackagesFragmentSubcomponentFactory installPackagesFragmentInjectorFactory = new InstallPackagesFragmentSubcomponentFactory(this);
    public RenewPackagesFragmentSubcomponentFactory renewPackagesFragmentInjectorFactory = new RenewPackagesFragmentSubcomponentFactory(this);
    public PackagesCalculatorFragmentSubcomponentFactory packagesCalculatorFragmentInjectorFactory = new PackagesCalculatorFragmentSubcomponentFactory(this);
    public ScheduleDateFragmentSubcomponentFactory scheduleDateFragmentInjectorFactory = new ScheduleDateFragmentSubcomponentFactory(this);
    public RenewOnlineFragmentSubcomponentFactory renewOnlineFragmentInjectorFactory = new RenewOnlineFragmentSubcomponentFactory(this);
    public SelectPaymentMethodFragmentSubcomponentFactory selectPaymentMethodFragmentInjectorFactory = new SelectPaymentMethodFragmentSubcomponentFactory(this);
    public ChannelsFragmentSubcomponentFactory channelsFragmentInjectorFactory = new ChannelsFragmentSubcomponentFactory(this);
    public StreamingChannelsFragmentSubcomponentFactory streamingChannelsFragmentInjectorFactory = new StreamingChannelsFragmentSubcomponentFactory(this);
    public ChannelsParentFragmentSubcomponentFactory channelsParentFragmentInjectorFactory = new ChannelsParentFragmentSubcomponentFactory(this);
    public ChannelsFilterFragmentSubcomponentFactory channelsFilterFragmentInjectorFactory = new ChannelsFilterFragmentSubcomponentFactory(this);
    public FAQsFragmentSubcomponentFactory faqsFragmentInjectorFactory = new FAQsFragmentSubcomponentFactory(this);
    public PrivacyPolicyFragmentSubcomponentFactory privacyPolicyFragmentInjectorFactory = new PrivacyPolicyFragmentSubcomponentFactory(this);
    public AboutUsWebFragmentSubcomponentFactory aboutUsWebFragmentInjectorFactory = new AboutUsWebFragmentSubcomponentFactory(this);
    public TermsConditionsFragmentSubcomponentFactory termsConditionsFragmentInjectorFactory = new TermsConditionsFragmentSubcomponentFactory(this);
    public ChannelResultsFragmentSubcomponentFactory channelResultsFragmentInjectorFactory = new ChannelResultsFragmentSubcomponentFactory(this);
    public SelectLocationFromMapActivitySubcomponentFactory selectLocationFromMapActivityInjectorFactory = new SelectLocationFromMapActivitySubcomponentFactory(this);
    public InboxActivitySubcomponentFactory inboxActivityInjectorFactory = new InboxActivitySubcomponentFactory(this);
    public InboxFragmentSubcomponentFactory inboxFragmentInjectorFactory = new InboxFragmentSubcomponentFactory(this);
    public InboxDetailsFragmentSubcomponentFactory inboxDetailsFragmentInjectorFactory = new InboxDetailsFragmentSubcomponentFactory(this);
    public AddExistingAccountFragmentSubcomponentFactory addExistingAccountFragmentInjectorFactory = new AddExistingAccountFragmentSubcomponentFactory(this);
    public AccountManagementDetailsFragmentSubcomponentFactory accountManagementDetailsFragmentInjectorFactory = new AccountManagementDetailsFragmentSubcomponentFactory(this);
    public AccountManagementEditFragmentSubcomponentFactory accountManagementEditFragmentInjectorFactory = new AccountManagementEditFragmentSubcomponentFactory(this);
    public ExistingAccountVerificationFragmentSubcomponentFactory existingAccountVerificationFragmentInjectorFactory = new ExistingAccountVerificationFragmentSubcomponentFactory(this);
    public PaymentWebViewFragmentSubcomponentFactory paymentWebViewFragmentInjectorFactory = new PaymentWebViewFragmentSubcomponentFactory(this);
    public TrackYourOrderActivitySubcomponentFactory trackYourOrderActivityInjectorFactory = new TrackYourOrderActivitySubcomponentFactory(this);
    public TrackYourOrderParentFragmentSubcomponentFactory trackYourOrderParentFragmentInjectorFactory = new TrackYourOrderParentFragmentSubcomponentFactory(this);
    public OrdersTabFragmentSubcomponentFactory ordersTabFragmentInjectorFactory = new OrdersTabFragmentSubcomponentFactory(this);
    public TrackYourOrderDetailsFragmentSubcomponentFactory trackYourOrderDetailsFragmentInjectorFactory = new TrackYourOrderDetailsFragmentSubcomponentFactory(this);
    public MyPromotionsFragmentSubcomponentFactory myPromotionsFragmentInjectorFactory = new MyPromotionsFragmentSubcomponentFactory(this);
    public AdditionalReceiversFragmentSubcomponentFactory additionalReceiversFragmentInjectorFactory = new AdditionalReceiversFragmentSubcomponentFactory(this);
    public OsnStreamFragmentSubcomponentFactory osnStreamFragmentInjectorFactory = new OsnStreamFragmentSubcomponentFactory(this);
    public OsnStreamVerificationFragmentSubcomponentFactory osnStreamVerificationFragmentInjectorFactory = new OsnStreamVerificationFragmentSubcomponentFactory(this);
    public TrackOrderStatusActivitySubcomponentFactory trackOrderStatusActivityInjectorFactory = new TrackOrderStatusActivitySubcomponentFactory(this);
    public ManageMyCardsActivitySubcomponentFactory manageMyCardsActivityInjectorFactory = new ManageMyCardsActivitySubcomponentFactory(this);
    public ManageMyCardsFragmentSubcomponentFactory manageMyCardsFragmentInjectorFactory = new ManageMyCardsFragmentSubcomponentFactory(this);
    public AutoRenewalFragmentSubcomponentFactory autoRenewalFragmentInjectorFactory = new AutoRenewalFragmentSubcomponentFactory(this);
    public RenewBasketFragmentSubcomponentFactory renewBasketFragmentInjectorFactory = new RenewBasketFragmentSubcomponentFactory(this);
    public SelectScooterLocationActivitySubcomponentFactory selectScooterLocationActivityInjectorFactory = new SelectScooterLocationActivitySubcomponentFactory(this);
    public AddExistingCVFragmentSubcomponentFactory addExistingCVFragmentInjectorFactory = new AddExistingCVFragmentSubcomponentFactory(this);
    public IPTVActivitySubcomponentFactory iptvActivityInjectorFactory = new IPTVActivitySubcomponentFactory(this);
    public BuyNewIPTVAccountFragmentSubcomponentFactory buyNewIPTVAccountFragmentInjectorFactory = new BuyNewIPTVAccountFragmentSubcomponentFactory(this);
    public BuyLinkedIPTVAccountFragmentSubcomponentFactory buyLinkedIPTVAccountFragmentInjectorFactory = new BuyLinkedIPTVAccountFragmentSubcomponentFactory(this);
    public RenewIptvFragmentSubcomponentFactory renewIptvFragmentInjectorFactory = new RenewIptvFragmentSubcomponentFactory(this);
    public BuyIPTVReceiverFragmentSubcomponentFactory buyIPTVReceiverFragmentInjectorFactory = new BuyIPTVReceiverFragmentSubcomponentFactory(this);
    public BuyIPTVReceiverScheduleDateFragmentSubcomponentFactory buyIPTVReceiverScheduleDateFragmentInjectorFactory = new BuyIPTVReceiverScheduleDateFragmentSubcomponentFactory(this);
    public IptvBasketFragmentSubcomponentFactory iptvBasketFragmentInjectorFactory = new IptvBasketFragmentSubcomponentFactory(this);
    public IptvCheckoutFragmentSubcomponentFactory iptvCheckoutFragmentInjectorFactory = new IptvCheckoutFragmentSubcomponentFactory(this);
    public IPTVRenewWebPaymentFragmentSubcomponentFactory iptvRenewWebPaymentFragmentInjectorFactory = new IPTVRenewWebPaymentFragmentSubcomponentFactory(this);
    public LiveChatActivitySubcomponentFactory liveChatActivityInjectorFactory = new LiveChatActivitySubcomponentFactory(this);
    public LiveChatFragmentSubcomponentFactory liveChatFragmentInjectorFactory = new LiveChatFragmentSubcomponentFactory(this);
    public BuyNewCvAccountCTAFragmentSubcomponentFactory buyNewCvAccountCTAFragmentInjectorFactory = new BuyNewCvAccountCTAFragmentSubcomponentFactory(this);
    /**
     * The fields from here down are assigned only in the constructor, in dependency order, and
     * stay null until it has run.
     */
    public InstanceFactory appInstanceFactory;
    public Provider<Application> applicationProvider;
    public Provider<HttpCache> httpCacheProvider;
    public Provider<HttpClient> baseHttpClientProvider;
    public Provider<HttpClient> httpClientProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<LocaleWrapper> localeWrapperProvider;
    public Provider<AppPreferences> appPreferencesProvider;
    public Provider<JsonMapper> jsonMapperProvider;
    public ServiceFactory preferencesServiceFactory;
    public Provider<SessionStore> sessionStoreProvider;
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;
    public Provider<HttpClient> apiHttpClientProvider;
    public Provider<JsonMapper> apiJsonMapperProvider;
    public Provider<RetrofitInstance> mobileAppRetrofitProvider;
    public Provider<MobileAppApi> mobileAppApiProvider;
    public Provider<AppInfo> appInfoProvider;
    public Provider<ErrorReporter> errorReporterProvider;
    public Provider<ErrorHandler> errorHandlerProvider;
    public Provider<AppSchedulers> appSchedulersProvider;
    public AccountFactory loginAccountFactory;
    public Provider<RetrofitInstance> contentRetrofitProvider;
    public Provider<AppContentApi> appContentApiProvider;
    public UseCaseFactory loginViewModelProvider;
    public QueryUseCaseFactory verificationQueryFactory;
    public VerificationInteractorFactory verificationInteractorFactory;
    public AccountFactory accountCheckFactory;
    public RegistrationFactory registrationViewModelProvider;
    public ContentFactory appContentFactory;
    public Provider<RetrofitInstance> catalogRetrofitProvider;
    public Provider<CatalogApi> catalogApiProvider;
    public DependencyFactory homeViewModelProvider;
    public DistributorsFactory distributorsViewModelProvider;
    public AccountFactory accountManagementViewModelProvider;
    public AccountModuleFactory myProfileViewModelProvider;
    public ContentFactory packagesViewModelProvider;
    public SessionFactory packagesForRenewViewModelProvider;
    public SessionFactory renewPackagesViewModelProvider;
    public AccountModuleFactory channelsViewModelProvider;
    public SessionFactory profileViewModelProvider;
    public ApiFactory aboutUsViewModelProvider;
    public UseCaseFactory selectLocationViewModelProvider;
    public ApiFactory settingsViewModelProvider;
    public ServiceFactory inboxViewModelProvider;
    public RenewBasketFactory renewBasketViewModelProvider;
    public UseCaseFactory addExistingAccountViewModelProvider;
    public CommonFactory accountDetailsViewModelProvider;
    public ApiFactory installPackagesViewModelProvider;
    public UseCaseFactory ordersViewModelProvider;
    public SessionFactory additionalReceiversViewModelProvider;
    public AccountFactory osnStreamViewModelProvider;
    public ErrorFactory supportViewModelProvider;
    public RenewModuleFactory selectScooterLocationViewModelProvider;
    public SessionFactory paymentViewModelProvider;
    public IptvFactory addExistingIptvViewModelProvider;
    public SessionFactory buyIptvViewModelProvider;
    public InteractorFactory iptvPurchaseViewModelProvider;
    public SessionFactory iptvReceiverViewModelProvider;
    public SessionFactory renewIptvViewModelProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public Provider<Tracker> trackerProvider;

    /**
     * Builds the graph in one pass. Each factory captures the current value of the fields it is
     * given, so a provider must be assigned before any line that passes it on. Moving a line above
     * its inputs hands that factory null instead of failing here.
     */
    public AppComponent(App app) {
        // A null app fails at once with NullPointerException rather than later through
        // appInstanceFactory.
        if (app == null) {
            throw new NullPointerException("instance cannot be null");
        }
        appInstanceFactory = new InstanceFactory<>(app);
        // applicationProvider wraps appInstanceFactory, and appInfoProvider below also reads
        // appInstanceFactory directly.
        applicationProvider = Providers.cached(new AppModuleFactory(appInstanceFactory, 0));
        httpCacheProvider = Providers.cached(new CacheOrServiceFactory(applicationProvider, 0));
        baseHttpClientProvider = Providers.cached(new HttpClientFactory(httpCacheProvider, 0));
        // httpClientProvider is built on baseHttpClientProvider, which sits on httpCacheProvider.
        // A change to the cache or the base client reaches every client layered above it.
        httpClientProvider = Providers.cached(new HttpClientFactory(baseHttpClientProvider, 1));
        sharedPreferencesProvider = Providers.cached(new AppProvidersFactory(applicationProvider, 2));
        localeWrapperProvider = Providers.cached(new AppModuleFactory(sharedPreferencesProvider, 1));
        appPreferencesProvider = Providers.cached(new AppProvidersFactory(localeWrapperProvider, 5));
        // Instance-holder providers take no inputs, so their position in the constructor does not
        // matter. Every other line depends on the order.
        jsonMapperProvider = Providers.cached(JsonMapperFactory.InstanceHolder.INSTANCE);
        // preferencesServiceFactory is not wrapped in Providers.cached. It is shared by
        // sessionStoreProvider and by the registration, renew-basket and scooter-location view
        // model providers.
        preferencesServiceFactory = new ServiceFactory(appPreferencesProvider, applicationProvider, 0);
        // Needs appPreferencesProvider, jsonMapperProvider and preferencesServiceFactory, all
        // assigned above.
        sessionStoreProvider = Providers.cached(new SessionFactory(appPreferencesProvider, jsonMapperProvider, preferencesServiceFactory, 0));
        firebaseAnalyticsProvider = Providers.cached(new FirebaseAnalyticsFactory(applicationProvider));
        firebaseCrashlyticsProvider = Providers.cached(CrashlyticsFactory.InstanceHolder.INSTANCE);
        // apiHttpClientProvider adds a third layer on httpClientProvider.
        // mobileAppRetrofitProvider and contentRetrofitProvider are built on it.
        apiHttpClientProvider = Providers.cached(new AppModuleFactory(httpClientProvider, 2));
        // Kept apart from jsonMapperProvider. The Retrofit instances take this mapper, while
        // sessionStoreProvider and errorHandlerProvider take jsonMapperProvider.
        apiJsonMapperProvider = Providers.cached(ApiJsonMapperFactory.InstanceHolder.INSTANCE);
        mobileAppRetrofitProvider = Providers.cached(new ServiceFactory(apiHttpClientProvider, apiJsonMapperProvider, 1));
        mobileAppApiProvider = Providers.cached(new AppProvidersFactory(mobileAppRetrofitProvider, 3));
        appInfoProvider = Providers.cached(new AppProvidersFactory(appInstanceFactory, 0));
        errorReporterProvider = Providers.cached(new AppProvidersFactory(firebaseCrashlyticsProvider, 1));
        // Nearly every use-case factory below takes errorHandlerProvider, so this line must stay
        // above them.
        errorHandlerProvider = Providers.cached(new ErrorFactory(appInfoProvider, jsonMapperProvider, errorReporterProvider, 0));
        appSchedulersProvider = Providers.cached(SchedulersFactory.InstanceHolder.INSTANCE);
        loginAccountFactory = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 4);
        contentRetrofitProvider = Providers.cached(new ApiClientFactory(apiHttpClientProvider, apiJsonMapperProvider, 0));
        appContentApiProvider = Providers.cached(new AppModuleFactory(contentRetrofitProvider, 3));
        LoginInteractorFactory loginInteractor = new LoginInteractorFactory(mobileAppApiProvider, appContentApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider);
        loginViewModelProvider = new UseCaseFactory(loginAccountFactory, loginInteractor, errorHandlerProvider, sessionStoreProvider, 1);
        RegisterInteractorFactory registerInteractor = new RegisterInteractorFactory(mobileAppApiProvider, appContentApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider);
        InteractorFactory registerStepInteractor = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 0);
        verificationQueryFactory = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 1);
        verificationInteractorFactory = new VerificationInteractorFactory(mobileAppApiProvider, sessionStoreProvider, registerStepInteractor, appSchedulersProvider, errorHandlerProvider, 0);
        // Same class and inputs as loginAccountFactory, but appSchedulersProvider comes before
        // errorHandlerProvider here. Each construction keeps its own argument order, so a copied
        // line needs its order checked as well as its trailing number.
        accountCheckFactory = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 3);
        // Shares verificationQueryFactory, verificationInteractorFactory and accountCheckFactory
        // with addExistingAccountViewModelProvider. It also shares registerStepInteractor with
        // verificationInteractorFactory.
        registrationViewModelProvider = new RegistrationFactory(registerInteractor, registerStepInteractor, verificationQueryFactory, verificationInteractorFactory, accountCheckFactory, errorHandlerProvider, preferencesServiceFactory);
        appContentFactory = new ContentFactory(appContentApiProvider, sessionStoreProvider, appSchedulersProvider, 2);
        // The catalog Retrofit instance takes httpClientProvider directly, not
        // apiHttpClientProvider as the mobile-app and content instances do.
        catalogRetrofitProvider = Providers.cached(new ApiFactory(httpClientProvider, apiJsonMapperProvider, 0));
        catalogApiProvider = Providers.cached(new CacheOrServiceFactory(catalogRetrofitProvider, 1));
        // catalogClient is one instance used by both homeViewModelProvider and
        // packagesViewModelProvider.
        ApiClientFactory catalogClient = new ApiClientFactory(catalogApiProvider, appSchedulersProvider, 2);
        // accountUseCase feeds homeInteractor, packagesInteractor, profileBasket and
        // accountDetailsViewModelProvider, so a change to it reaches all four.
        UseCaseFactory accountUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 6);
        VerificationInteractorFactory homeInteractor = new VerificationInteractorFactory(mobileAppApiProvider, accountUseCase, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 1);
        DistributorsFactory homeContent = new DistributorsFactory(appContentApiProvider, sessionStoreProvider, appSchedulersProvider, 1);
        // sessionStoreProvider goes through a raw Provider cast, which drops the compile-time
        // generic check on this argument. The same applies to locationProvider below.
        homeViewModelProvider = new DependencyFactory(appContentFactory, catalogClient, homeInteractor, homeContent, errorHandlerProvider, (Provider) sessionStoreProvider);
        ServiceFactory distributorsService = new ServiceFactory(catalogApiProvider, appSchedulersProvider, 3);
        ContentFactory distributorsContent = new ContentFactory(catalogApiProvider, appSchedulersProvider, applicationProvider, 1);
        distributorsViewModelProvider = new DistributorsFactory(distributorsService, distributorsContent, errorHandlerProvider, 0);
        CommandUseCaseFactory accountManagementCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 3);
        QueryUseCaseFactory accountManagementQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 0);
        AccountFactory accountManagementAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 1);
        accountManagementViewModelProvider = new AccountFactory(accountManagementCommand, accountManagementQuery, accountManagementAccount, errorHandlerProvider, 0);
        CommandUseCaseFactory profileCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        UseCaseFactory profileUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 0);
        CommandUseCaseFactory profileEditCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 1);
        CommandUseCaseFactory profileSaveCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 0);
        myProfileViewModelProvider = new AccountModuleFactory(profileCommand, profileUseCase, profileEditCommand, profileSaveCommand, errorHandlerProvider, 0);
        InteractorFactory packagesInteractor = new InteractorFactory(catalogApiProvider, accountUseCase, sessionStoreProvider, appSchedulersProvider, 5);
        packagesViewModelProvider = new ContentFactory(catalogClient, packagesInteractor, errorHandlerProvider, 3);
        // renewContent is shared by packagesForRenewViewModelProvider and
        // renewPackagesViewModelProvider.
        DistributorsFactory renewContent = new DistributorsFactory(catalogApiProvider, appContentApiProvider, appSchedulersProvider, 2);
        ContentFactory renewCatalog = new ContentFactory(catalogApiProvider, appContentApiProvider, appSchedulersProvider, 4);
        packagesForRenewViewModelProvider = new SessionFactory(renewContent, renewCatalog, errorHandlerProvider, 5);
        // accountInfo is one instance shared by the renew packages, renew basket, OSN stream,
        // scooter location and IPTV purchase view model providers.
        AccountFactory accountInfo = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        renewPackagesViewModelProvider = new SessionFactory(accountInfo, renewContent, errorHandlerProvider, 7);
        ServiceFactory channelsService = new ServiceFactory(catalogApiProvider, appSchedulersProvider, 2);
        ApiClientFactory channelsClient = new ApiClientFactory(catalogApiProvider, appSchedulersProvider, 1);
        ErrorFactory channelsErrors = new ErrorFactory(catalogApiProvider, appSchedulersProvider, applicationProvider, 2);
        ContentFactory channelsContent = new ContentFactory(catalogApiProvider, appSchedulersProvider, applicationProvider, 0);
        channelsViewModelProvider = new AccountModuleFactory(channelsService, channelsClient, channelsErrors, channelsContent, errorHandlerProvider, 1);
        UseCaseFactory profileDetails = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 4);
        BasketProvider profileBasket = new BasketProvider(mobileAppApiProvider, sessionStoreProvider, accountUseCase, errorHandlerProvider, appSchedulersProvider, 0);
        profileViewModelProvider = new SessionFactory(profileDetails, profileBasket, errorHandlerProvider, 1);
        CommonFactory aboutUsContent = new CommonFactory(catalogApiProvider, appSchedulersProvider, 0);
        aboutUsViewModelProvider = new ApiFactory(aboutUsContent, errorHandlerProvider, 1);
        DistributorProvider locationProvider = new DistributorProvider(mobileAppApiProvider, appContentApiProvider, (Provider) sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, applicationProvider);
        UseCaseFactory locationUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        selectLocationViewModelProvider = new UseCaseFactory(locationProvider, locationUseCase, errorHandlerProvider, sessionStoreProvider, 9);
        AccountModuleFactory settingsModule = new AccountModuleFactory(mobileAppApiProvider, appContentApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        settingsViewModelProvider = new ApiFactory(settingsModule, errorHandlerProvider, 3);
        ErrorFactory inboxErrors = new ErrorFactory(appContentApiProvider, sessionStoreProvider, appSchedulersProvider, 3);
        inboxViewModelProvider = new ServiceFactory(inboxErrors, errorHandlerProvider, 4);
        InteractorFactory basketInteractor = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 4);
        UseCaseFactory basketUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 13);
        InteractorFactory basketCheckout = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 8);
        // basketPaymentQuery is reused by paymentBasket. basketScooter, built next, is reused by
        // selectScooterLocationViewModelProvider.
        QueryUseCaseFactory basketPaymentQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 7);
        InteractorFactory basketScooter = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 7);
        CommandUseCaseFactory basketCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 9);
        AccountFactory basketAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 9);
        // Besides the eight basket factories just above, this also takes accountInfo and
        // preferencesServiceFactory.
        renewBasketViewModelProvider = new RenewBasketFactory(accountInfo, basketInteractor, basketUseCase, basketCheckout, basketPaymentQuery, basketScooter, basketCommand, basketAccount, errorHandlerProvider, preferencesServiceFactory);
        addExistingAccountViewModelProvider = new UseCaseFactory(verificationQueryFactory, verificationInteractorFactory, accountCheckFactory, errorHandlerProvider, 5);
        accountDetailsViewModelProvider = new CommonFactory(accountUseCase, errorHandlerProvider, 1);
        CommandUseCaseFactory installPackagesCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 8);
        installPackagesViewModelProvider = new ApiFactory(installPackagesCommand, errorHandlerProvider, 2);
        QueryUseCaseFactory ordersQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 4);
        InteractorFactory ordersInteractor = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 3);
        CommandUseCaseFactory ordersCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 7);
        ordersViewModelProvider = new UseCaseFactory(ordersQuery, ordersInteractor, ordersCommand, errorHandlerProvider, 10);
        QueryUseCaseFactory receiversQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 6);
        UseCaseFactory receiversUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 11);
        additionalReceiversViewModelProvider = new SessionFactory(receiversQuery, receiversUseCase, errorHandlerProvider, 6);
        QueryUseCaseFactory osnQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 5);
        InteractorFactory osnInteractor = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 6);
        osnStreamViewModelProvider = new AccountFactory(accountInfo, osnQuery, osnInteractor, errorHandlerProvider, 8);
        CommandUseCaseFactory supportCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 4);
        UseCaseFactory supportUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 3);
        supportViewModelProvider = new ErrorFactory(supportCommand, supportUseCase, errorHandlerProvider, 1);
        UseCaseFactory scooterLocationUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 14);
        UseCaseFactory scooterScheduleUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 12);
        selectScooterLocationViewModelProvider = new RenewModuleFactory(accountInfo, scooterLocationUseCase, basketScooter, scooterScheduleUseCase, errorHandlerProvider, preferencesServiceFactory);
        AccountFactory paymentAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 10);
        BasketProvider paymentBasket = new BasketProvider(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, basketPaymentQuery, 1);
        paymentViewModelProvider = new SessionFactory(paymentAccount, paymentBasket, errorHandlerProvider, 8);
        UseCaseFactory existingIptvUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 7);
        AccountFactory existingIptvAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 5);
        addExistingIptvViewModelProvider = new IptvFactory(existingIptvUseCase, existingIptvAccount, errorHandlerProvider);
        AccountFactory buyIptvAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 6);
        CommandUseCaseFactory buyIptvCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 5);
        buyIptvViewModelProvider = new SessionFactory(buyIptvAccount, buyIptvCommand, errorHandlerProvider, 3);
        UseCaseFactory iptvPurchaseUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 8);
        QueryUseCaseFactory iptvPurchaseQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        iptvPurchaseViewModelProvider = new InteractorFactory(accountInfo, iptvPurchaseUseCase, iptvPurchaseQuery, errorHandlerProvider, 1);
        AccountFactory iptvReceiverAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 7);
        QueryUseCaseFactory iptvReceiverQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 3);
        iptvReceiverViewModelProvider = new SessionFactory(iptvReceiverAccount, iptvReceiverQuery, errorHandlerProvider, 2);
        InteractorFactory renewIptvInteractor = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        CommandUseCaseFactory renewIptvCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 6);
        renewIptvViewModelProvider = new SessionFactory(renewIptvInteractor, renewIptvCommand, errorHandlerProvider, 4);
        // Provider for each ViewModel class, handed to the ViewModel factory
        MapFactory.Builder viewModelProviders = new MapFactory.Builder<>();
        // SplashViewModel and LocationViewModel are registered with instance-holder factories that
        // take nothing from this component.
        viewModelProviders.put(SplashViewModel.class, SplashViewModelFactory.InstanceHolder.INSTANCE);
        // Each ViewModel class appears once as a key. A ViewModel class with no entry here has no
        // provider in viewModelMap.
        viewModelProviders.put(LoginViewModel.class, loginViewModelProvider);
        viewModelProviders.put(RegistrationViewModel.class, registrationViewModelProvider);
        viewModelProviders.put(HomeViewModel.class, homeViewModelProvider);
        viewModelProviders.put(DistributorsViewModel.class, distributorsViewModelProvider);
        viewModelProviders.put(AccountManagementViewModel.class, accountManagementViewModelProvider);
        viewModelProviders.put(MyProfileViewModel.class, myProfileViewModelProvider);
        viewModelProviders.put(PackagesViewModel.class, packagesViewModelProvider);
        viewModelProviders.put(PackagesForRenewViewModel.class, packagesForRenewViewModelProvider);
        viewModelProviders.put(RenewPackagesViewModel.class, renewPackagesViewModelProvider);
        viewModelProviders.put(ChannelsViewModel.class, channelsViewModelProvider);
        viewModelProviders.put(ProfileViewModel.class, profileViewModelProvider);
        viewModelProviders.put(AboutUsViewModel.class, aboutUsViewModelProvider);
        viewModelProviders.put(SelectLocationViewModel.class, selectLocationViewModelProvider);
        viewModelProviders.put(SettingsViewModel.class, settingsViewModelProvider);
        viewModelProviders.put(InboxViewModel.class, inboxViewModelProvider);
        viewModelProviders.put(RenewBasketViewModel.class, renewBasketViewModelProvider);
        viewModelProviders.put(AddExistingAccountViewModel.class, addExistingAccountViewModelProvider);
        viewModelProviders.put(AccountDetailsViewModel.class, accountDetailsViewModelProvider);
        viewModelProviders.put(InstallPackagesViewModel.class, installPackagesViewModelProvider);
        viewModelProviders.put(OrdersViewModel.class, ordersViewModelProvider);
        viewModelProviders.put(AdditionalReceiversViewModel.class, additionalReceiversViewModelProvider);
        viewModelProviders.put(OsnStreamViewModel.class, osnStreamViewModelProvider);
        viewModelProviders.put(SupportViewModel.class, supportViewModelProvider);
        viewModelProviders.put(SelectScooterLocationViewModel.class, selectScooterLocationViewModelProvider);
        viewModelProviders.put(PaymentViewModel.class, paymentViewModelProvider);
        viewModelProviders.put(AddExistingIptvViewModel.class, addExistingIptvViewModelProvider);
        viewModelProviders.put(BuyIptvViewModel.class, buyIptvViewModelProvider);
        viewModelProviders.put(IptvPurchaseViewModel.class, iptvPurchaseViewModelProvider);
        viewModelProviders.put(IptvReceiverViewModel.class, iptvReceiverViewModelProvider);
        viewModelProviders.put(LocationViewModel.class, LocationViewModelFactory.InstanceHolder.INSTANCE);
        viewModelProviders.put(RenewIptvViewModel.class, renewIptvViewModelProvider);
        // viewModelMap is built from the builder's map after the last put, so every entry has to
        // be added above this line.
        MapFactory viewModelMap = new MapFactory<>(viewModelProviders.map);
        // viewModelFactoryProvider is built only from viewModelMap.
        viewModelFactoryProvider = Providers.cached(new AppProvidersFactory(viewModelMap, 4));
        trackerProvider = Providers.cached(TrackerFactory.InstanceHolder.INSTANCE);
    }

    @Override
    public final void inject(Object instance) {
        // Unchecked cast: anything other than an App throws ClassCastException, and null throws
        // NullPointerException on the first assignment.
        App app = (App) instance;
        // androidInjector builds a new map and a new injector on every call. Here that happens
        // once per inject.
        app.androidInjector = androidInjector();
        // App receives httpClientProvider's client, not apiHttpClientProvider's.
        app.httpClient = httpClientProvider.get();
        app.sessionStore = sessionStoreProvider.get();
        app.firebaseAnalytics = firebaseAnalyticsProvider.get();
        app.firebaseCrashlytics = firebaseCrashlyticsProvider.get();
    }

    /**
     * Maps each activity and fragment class to its subcomponent factory.
     * DispatchingAndroidInjector looks up the target by its exact runtime class. A screen class
     * missing here, or a subclass of a listed one, finds no factory and its injection fails.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
        // A new builder is made on every call, so nothing is kept between calls.
        MapBuilder injectorFactories = new MapBuilder();
        // The factory fields were set in field initializers, so they are non-null by the time any
        // method runs.
        injectorFactories.put(RootActivity.class, rootActivityInjectorFactory);
        injectorFactories.put(PushFragment.class, pushFragmentInjectorFactory);
        injectorFactories.put(SplashFragment.class, splashFragmentInjectorFactory);
        injectorFactories.put(LoginFragment.class, loginFragmentInjectorFactory);
        injectorFactories.put(MainActivity.class, mainActivityInjectorFactory);
        injectorFactories.put(HomeFragment.class, homeFragmentInjectorFactory);
        injectorFactories.put(HelpFragment.class, helpFragmentInjectorFactory);
        injectorFactories.put(AboutUsFragment.class, aboutUsFragmentInjectorFactory);
        injectorFactories.put(ContactUsFragment.class, contactUsFragmentInjectorFactory);
        injectorFactories.put(SettingsFragment.class, settingsFragmentInjectorFactory);
        injectorFactories.put(VerificationFragment.class, verificationFragmentInjectorFactory);
        injectorFactories.put(RegisterStep1Fragment.class, registerStep1FragmentInjectorFactory);
        injectorFactories.put(RegisterStep2Fragment.class, registerStep2FragmentInjectorFactory);
        injectorFactories.put(RegisterSmartcardFragment.class, registerSmartcardFragmentInjectorFactory);
        injectorFactories.put(RegisterProfileVerificationFragment.class, registerProfileVerificationFragmentInjectorFactory);
        injectorFactories.put(DistributorsFragment.class, distributorsFragmentInjectorFactory);
        injectorFactories.put(DistributorsListFragment.class, distributorsListFragmentInjectorFactory);
        injectorFactories.put(DistributorsMapFragment.class, distributorsMapFragmentInjectorFactory);
        injectorFactories.put(DistributorDetailsFragment.class, distributorDetailsFragmentInjectorFactory);
        injectorFactories.put(DistributorsFilterFragment.class, distributorsFilterFragmentInjectorFactory);
        injectorFactories.put(MyAccountFragment.class, myAccountFragmentInjectorFactory);
        injectorFactories.put(MyProfileActivity.class, myProfileActivityInjectorFactory);
        injectorFactories.put(MyProfileFragment.class, myProfileFragmentInjectorFactory);
        injectorFactories.put(AccountManagementActivity.class, accountManagementActivityInjectorFactory);
        injectorFactories.put(AccountManagementFragment.class, accountManagementFragmentInjectorFactory);
        injectorFactories.put(PackagesFragment.class, packagesFragmentInjectorFactory);
        injectorFactories.put(PackagesParentFragment.class, packagesParentFragmentInjectorFactory);
        injectorFactories.put(PackagesHostFragment.class, packagesHostFragmentInjectorFactory);
        injectorFactories.put(InstallPackagesActivity.class, installPackagesActivityInjectorFactory);
        injectorFactories.put(InstallPackagesFragment.class, installPackagesFragmentInjectorFactory);
        injectorFactories.put(RenewPackagesFragment.class, renewPackagesFragmentInjectorFactory);
        injectorFactories.put(PackagesCalculatorFragment.class, packagesCalculatorFragmentInjectorFactory);
        injectorFactories.put(ScheduleDateFragment.class, scheduleDateFragmentInjectorFactory);
        injectorFactories.put(RenewOnlineFragment.class, renewOnlineFragmentInjectorFactory);
        injectorFactories.put(SelectPaymentMethodFragment.class, selectPaymentMethodFragmentInjectorFactory);
        injectorFactories.put(ChannelsFragment.class, channelsFragmentInjectorFactory);
        injectorFactories.put(StreamingChannelsFragment.class, streamingChannelsFragmentInjectorFactory);
        injectorFactories.put(ChannelsParentFragment.class, channelsParentFragmentInjectorFactory);
        injectorFactories.put(ChannelsFilterFragment.class, channelsFilterFragmentInjectorFactory);
        injectorFactories.put(FAQsFragment.class, faqsFragmentInjectorFactory);
        injectorFactories.put(PrivacyPolicyFragment.class, privacyPolicyFragmentInjectorFactory);
        injectorFactories.put(AboutUsWebFragment.class, aboutUsWebFragmentInjectorFactory);
        injectorFactories.put(TermsConditionsFragment.class, termsConditionsFragmentInjectorFactory);
        injectorFactories.put(ChannelResultsFragment.class, channelResultsFragmentInjectorFactory);
        injectorFactories.put(SelectLocationFromMapActivity.class, selectLocationFromMapActivityInjectorFactory);
        injectorFactories.put(InboxActivity.class, inboxActivityInjectorFactory);
        injectorFactories.put(InboxFragment.class, inboxFragmentInjectorFactory);
        injectorFactories.put(InboxDetailsFragment.class, inboxDetailsFragmentInjectorFactory);
        injectorFactories.put(AddExistingAccountFragment.class, addExistingAccountFragmentInjectorFactory);
        injectorFactories.put(AccountManagementDetailsFragment.class, accountManagementDetailsFragmentInjectorFactory);
        injectorFactories.put(AccountManagementEditFragment.class, accountManagementEditFragmentInjectorFactory);
        injectorFactories.put(ExistingAccountVerificationFragment.class, existingAccountVerificationFragmentInjectorFactory);
        injectorFactories.put(PaymentWebViewFragment.class, paymentWebViewFragmentInjectorFactory);
        injectorFactories.put(TrackYourOrderActivity.class, trackYourOrderActivityInjectorFactory);
        injectorFactories.put(TrackYourOrderParentFragment.class, trackYourOrderParentFragmentInjectorFactory);
        injectorFactories.put(OrdersTabFragment.class, ordersTabFragmentInjectorFactory);
        injectorFactories.put(TrackYourOrderDetailsFragment.class, trackYourOrderDetailsFragmentInjectorFactory);
        injectorFactories.put(MyPromotionsFragment.class, myPromotionsFragmentInjectorFactory);
        injectorFactories.put(AdditionalReceiversFragment.class, additionalReceiversFragmentInjectorFactory);
        injectorFactories.put(OsnStreamFragment.class, osnStreamFragmentInjectorFactory);
        injectorFactories.put(OsnStreamVerificationFragment.class, osnStreamVerificationFragmentInjectorFactory);
        injectorFactories.put(TrackOrderStatusActivity.class, trackOrderStatusActivityInjectorFactory);
        injectorFactories.put(ManageMyCardsActivity.class, manageMyCardsActivityInjectorFactory);
        injectorFactories.put(ManageMyCardsFragment.class, manageMyCardsFragmentInjectorFactory);
        injectorFactories.put(AutoRenewalFragment.class, autoRenewalFragmentInjectorFactory);
        injectorFactories.put(RenewBasketFragment.class, renewBasketFragmentInjectorFactory);
        injectorFactories.put(SelectScooterLocationActivity.class, selectScooterLocationActivityInjectorFactory);
        injectorFactories.put(AddExistingCVFragment.class, addExistingCVFragmentInjectorFactory);
        injectorFactories.put(IPTVActivity.class, iptvActivityInjectorFactory);
        injectorFactories.put(BuyNewIPTVAccountFragment.class, buyNewIPTVAccountFragmentInjectorFactory);
        injectorFactories.put(BuyLinkedIPTVAccountFragment.class, buyLinkedIPTVAccountFragmentInjectorFactory);
        injectorFactories.put(RenewIptvFragment.class, renewIptvFragmentInjectorFactory);
        injectorFactories.put(BuyIPTVReceiverFragment.class, buyIPTVReceiverFragmentInjectorFactory);
        injectorFactories.put(BuyIPTVReceiverScheduleDateFragment.class, buyIPTVReceiverScheduleDateFragmentInjectorFactory);
        injectorFactories.put(IptvBasketFragment.class, iptvBasketFragmentInjectorFactory);
        injectorFactories.put(IptvCheckoutFragment.class, iptvCheckoutFragmentInjectorFactory);
        injectorFactories.put(IPTVRenewWebPaymentFragment.class, iptvRenewWebPaymentFragmentInjectorFactory);
        injectorFactories.put(LiveChatActivity.class, liveChatActivityInjectorFactory);
        injectorFactories.put(LiveChatFragment.class, liveChatFragmentInjectorFactory);
        injectorFactories.put(BuyNewCvAccountCTAFragment.class, buyNewCvAccountCTAFragmentInjectorFactory);
        // Only class-keyed injector factories are registered; the string-keyed map stays empty
        Map classKeyedFactories = ((Map) injectorFactories.map).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) injectorFactories.map);
        Map stringKeyedFactories = Collections.emptyMap();
        // Both maps reach the injector read-only.
        return new DispatchingAndroidInjector<>(classKeyedFactories, stringKeyedFactories);
    }
}
