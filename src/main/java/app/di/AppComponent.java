/*
 * Builds the application's object graph by hand and hands it to the App and to every registered
 * screen. The constructor creates memoized providers in dependency order: application, HTTP cache,
 * three layered OkHttp clients, preferences, two Gson mappers, the session store, Firebase, three
 * Retrofit services, error handling and schedulers. It then composes per-feature factories from
 * them and registers them, keyed by ViewModel class, in one map behind viewModelFactoryProvider.
 * inject writes a fresh screen dispatcher and four shared singletons into App. androidInjector
 * rebuilds, on every call, a class-keyed map from each activity and fragment class to a
 * subcomponent factory created in the field initializers with this component. The constructor must
 * finish before inject runs or before any subcomponent factory reads a provider field.
 */
package app.di;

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
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.DaggerApplication_MembersInjector;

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
import app.data.RetrofitFactory;
import app.data.ClientProvider;
import app.data.AppContentApi;
import app.data.CatalogApi;
import app.data.MobileAppApi;
import api.TrackerFactory;
import app.authentication.flow.RegisterViewModel;
import authentication.RegistrationFactory;
import app.authentication.flow.RegistrationViewModel;
import basket.BasketProvider;
import app.channels.ChannelsViewModel;
import app.channels.StreamingChannelsFragment;
import app.checkout.AdditionalReceiversFragment;
import app.checkout.AdditionalReceiversPresenter;
import common.CommonFactory;
import content.ContentFactory;
import distributors.DistributorsFactory;
import distributors.DistributorsListFragment;
import distributors.DistributorsMapFragment;
import distributors.DistributorsViewModel;
import errors.ErrorFactory;
import app.error.AppExceptionFactory;
import geocoding.DistributorProvider;
import app.help.HelpFragment;
import app.home.AddExistingAccountViewModel;
import app.home.DependencyFactory;
import app.home.HomeViewModel;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import app.inbox.InboxViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.DoubleCheck;
import interactors.InteractorFactory;
import app.account.FeatureProvider;
import app.account.SessionStoreProvider;
import interactors.VerificationInteractorFactory;
import app.iptv.purchase.AddExistingIptvViewModel;
import app.iptv.purchase.BuyIptvViewModel;
import app.iptv.purchase.IptvBasketFragment;
import app.iptv.purchase.IptvCheckoutFragment;
import app.iptv.purchase.IptvFragmentProvider;
import app.iptv.purchase.IptvPurchaseViewModel;
import app.iptv.purchase.IptvReceiverViewModel;
import app.iptv.purchase.LocationViewModel;
import app.iptv.purchase.FragmentProvider;
import app.iptv.purchase.RenewIptvFragment;
import app.iptv.purchase.RenewIptvViewModel;
import com.google.gson.Gson;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import app.logging.ErrorReporter;
import dagger.internal.MapBuilder;
import app.di2.CacheOrServiceFactory;
import app.di2.CrashlyticsFactory;
import app.di2.FirebaseAnalyticsFactory;
import app.di2.HttpClientFactory;
import app.di2.GsonFactory;
import app.di2.ServiceFactory;
import orders.ui.OrdersTabFragment;
import orders.ui.OrdersViewModel;
import app.packages.ui.InstallPackagesFragment;
import app.packages.ui.PackagesCalculatorFragment;
import app.packages.ui.PackagesForRenewViewModel;
import app.packages.ui.PackagesHostFragment;
import app.packages.ui.PackagesViewModel2;
import app.packages.ui.ScheduleDateFragment;
import app.settings.AppPreferences;
import app.push.ProfileViewModel;
import promotion.osn.OsnStreamViewModel;
import javax.inject.Provider;
import app.renew.basket.AutoRenewalFragment;
import app.contactus.ContactUsViewModel;
import app.renew.basket.PaymentWebViewFragment;
import app.renew.basket.PackagesFactory;
import app.renew.basket.RenewBasketFragment;
import app.renew.basket.RenewBasketViewModel;
import app.renew.basket.RenewModuleFactory;
import app.renew.basket.RenewPackagesViewModel;
import app.renew.basket.SelectPaymentMethodFragment;
import app.renew.basket.SelectScooterLocationViewModel;
import retrofit2.Retrofit;
import session.SessionFactory;
import app.session.OrderRecord;
import app.feature.LogoutViewModel;
import splash.SplashViewModel;
import splash.SplashViewModelFactory;
import app.cardselection.CardSelectionHandler;
import tracking.LoadingTracker;
import usecases.CommandUseCaseFactory;
import usecases.QueryUseCaseFactory;
import usecases.UseCaseFactory;
import app.observer.MapViewModelFactory;

/**
 * Root injector for App. The constructor wires every provider once. inject fills App's own fields.
 * androidInjector maps each activity and fragment class to the subcomponent factory that injects
 * it.
 */
public final class AppComponent implements AndroidInjector<App> {
    /**
     * Holds the same object as this.
     */
    public final AppComponent appComponent = this;
    /**
     * The names that the injectors in this package read: selfReference is appComponent, and the
     * provider aliases are set with the providers they name, at the end of the constructor.
     */
    public final AppComponent selfReference = this;
    /**
     * Alias of firebaseAnalyticsProvider. It is set in the last lines of the constructor, so it is
     * null while the constructor runs and holds the same memoized provider afterwards.
     */
    public Provider<FirebaseAnalytics> firebaseAnalytics;
    /**
     * Alias of firebaseCrashlyticsProvider, set together with the other aliases at the end of the
     * constructor. A get() through it and a get() through the original return the same Crashlytics
     * instance.
     */
    public Provider<FirebaseCrashlytics> firebaseCrashlytics;
    /**
     * Alias of viewModelFactoryProvider. It copies the field after the view model map is built, so
     * it always refers to the map with all of its entries.
     */
    public Provider<MapViewModelFactory> viewModelFactory;
    /**
     * After the constructor, all four names refer to the one DoubleCheck-wrapped
     * sessionStoreProvider, so a get() through any of them returns the same OrderRecord that
     * App.session receives in inject.
     */
    public Provider<OrderRecord> session, sessionProvider, sessionManagerProvider, sharedProvider;
    /**
     * Field initializers run before the constructor body. Each subcomponent factory below is
     * therefore handed this while every provider field further down is still null, so a factory
     * that read a provider field in its own constructor would see null.
     */
    public RootActivitySubcomponentFactory rootActivityInjectorFactory = new RootActivitySubcomponentFactory(this);
    /**
     * androidInjector reads each of these fields and keys it by a screen class. The field name
     * matches that key, while the factory's type name sometimes does not, as with the help,
     * distributors-list and renew-IPTV entries.
     */
    public PushFragmentInjectorFactory pushFragmentInjectorFactory = new PushFragmentInjectorFactory(this);
    public SplashSubcomponentFactory splashFragmentInjectorFactory = new SplashSubcomponentFactory(this);
    public LoginInjectorFactory loginFragmentInjectorFactory = new LoginInjectorFactory(this);
    public MainActivityInjectorFactory mainActivityInjectorFactory = new MainActivityInjectorFactory(this);
    public HomeFragmentInjectorFactory homeFragmentInjectorFactory = new HomeFragmentInjectorFactory(this);
    /**
     * Keyed by HelpFragment.class in androidInjector, as the field name says. The type name
     * ThirdFragmentInjectorFactory does not name that screen.
     */
    public ThirdFragmentInjectorFactory helpFragmentInjectorFactory = new ThirdFragmentInjectorFactory(this);
    public AboutUsFragmentInjectorFactory aboutUsFragmentInjectorFactory = new AboutUsFragmentInjectorFactory(this);
    public ContactUsSubcomponentFactory contactUsFragmentInjectorFactory = new ContactUsSubcomponentFactory(this);
    public SettingsFragmentInjectorFactory settingsFragmentInjectorFactory = new SettingsFragmentInjectorFactory(this);
    public VerificationFragmentSubcomponentFactory verificationFragmentInjectorFactory = new VerificationFragmentSubcomponentFactory(this);
    public RegisterStep1SubcomponentFactory registerStep1FragmentInjectorFactory = new RegisterStep1SubcomponentFactory(this);
    public RegisterStep2SubcomponentFactory registerStep2FragmentInjectorFactory = new RegisterStep2SubcomponentFactory(this);
    public RegisterSmartcardFragmentInjectorFactory registerSmartcardFragmentInjectorFactory = new RegisterSmartcardFragmentInjectorFactory(this);
    public RegisterProfileVerificationFragmentInjectorFactory registerProfileVerificationFragmentInjectorFactory = new RegisterProfileVerificationFragmentInjectorFactory(this);
    public DistributorsInjectorFactory distributorsFragmentInjectorFactory = new DistributorsInjectorFactory(this);
    /**
     * Keyed by DistributorsListFragment.class in androidInjector. DistributorsFragment has its own
     * factory on the line above.
     */
    public ZoneInjectorFactory distributorsListFragmentInjectorFactory = new ZoneInjectorFactory(this);
    public DistributorsMapFragmentInjectorFactory distributorsMapFragmentInjectorFactory = new DistributorsMapFragmentInjectorFactory(this);
    public DistributorDetailsSubcomponentFactory distributorDetailsFragmentInjectorFactory = new DistributorDetailsSubcomponentFactory(this);
    public DistributorsFilterFragmentSubcomponentFactory distributorsFilterFragmentInjectorFactory = new DistributorsFilterFragmentSubcomponentFactory(this);
    public MyAccountFragmentInjectorFactory myAccountFragmentInjectorFactory = new MyAccountFragmentInjectorFactory(this);
    /**
     * Serves MyProfileActivity. MyProfileFragment is registered separately with the factory on the
     * next line, so the activity and its fragment each get their own injection.
     */
    public MyProfileSubcomponentFactory myProfileActivityInjectorFactory = new MyProfileSubcomponentFactory(this);
    public MyProfileFragmentSubcomponentFactory myProfileFragmentInjectorFactory = new MyProfileFragmentSubcomponentFactory(this);
    public AccountManagementActivityInjectorFactory accountManagementActivityInjectorFactory = new AccountManagementActivityInjectorFactory(this);
    public AccountManagementInjectorFactory accountManagementFragmentInjectorFactory = new AccountManagementInjectorFactory(this);
    public PackagesFragmentSubcomponentFactory packagesFragmentInjectorFactory = new PackagesFragmentSubcomponentFactory(this);
    public PackagesParentInjectorFactory packagesParentFragmentInjectorFactory = new PackagesParentInjectorFactory(this);
    public PackagesHostFragmentInjectorFactory packagesHostFragmentInjectorFactory = new PackagesHostFragmentInjectorFactory(this);
    /**
     * Keyed by InstallPackagesActivity.class. InstallPackagesFragment has its own factory on the
     * next line.
     */
    public InstallPackagesInjectorFactory installPackagesActivityInjectorFactory = new InstallPackagesInjectorFactory(this);
    public InstallPackagesFragmentInjectorFactory installPackagesFragmentInjectorFactory = new InstallPackagesFragmentInjectorFactory(this);
    public RenewPackagesFragmentInjectorFactory renewPackagesFragmentInjectorFactory = new RenewPackagesFragmentInjectorFactory(this);
    public PackagesCalculatorFragmentInjectorFactory packagesCalculatorFragmentInjectorFactory = new PackagesCalculatorFragmentInjectorFactory(this);
    public ScheduleDateInjectorFactory scheduleDateFragmentInjectorFactory = new ScheduleDateInjectorFactory(this);
    public RenewOnlineInjectorFactory renewOnlineFragmentInjectorFactory = new RenewOnlineInjectorFactory(this);
    public SelectPaymentMethodInjectorFactory selectPaymentMethodFragmentInjectorFactory = new SelectPaymentMethodInjectorFactory(this);
    public ChannelsInjectorFactory channelsFragmentInjectorFactory = new ChannelsInjectorFactory(this);
    public StreamingChannelsFragmentInjectorFactory streamingChannelsFragmentInjectorFactory = new StreamingChannelsFragmentInjectorFactory(this);
    public ChannelsParentFragmentInjectorFactory channelsParentFragmentInjectorFactory = new ChannelsParentFragmentInjectorFactory(this);
    public ChannelsFilterInjectorFactory channelsFilterFragmentInjectorFactory = new ChannelsFilterInjectorFactory(this);
    public FaqsFragmentSubcomponentFactory faqsFragmentInjectorFactory = new FaqsFragmentSubcomponentFactory(this);
    public PrivacyPolicyInjectorFactory privacyPolicyFragmentInjectorFactory = new PrivacyPolicyInjectorFactory(this);
    public AboutUsWebFragmentInjectorFactory aboutUsWebFragmentInjectorFactory = new AboutUsWebFragmentInjectorFactory(this);
    public TermsConditionsSubcomponentFactory termsConditionsFragmentInjectorFactory = new TermsConditionsSubcomponentFactory(this);
    public ChannelResultsInjectorFactory channelResultsFragmentInjectorFactory = new ChannelResultsInjectorFactory(this);
    public SelectLocationInjectorFactory selectLocationFromMapActivityInjectorFactory = new SelectLocationInjectorFactory(this);
    /**
     * Keyed by InboxActivity.class. The following two fields serve InboxFragment and
     * InboxDetailsFragment.
     */
    public InboxSubcomponentFactory inboxActivityInjectorFactory = new InboxSubcomponentFactory(this);
    public InboxInjectorFactory inboxFragmentInjectorFactory = new InboxInjectorFactory(this);
    public InboxDetailsFragmentSubcomponentFactory inboxDetailsFragmentInjectorFactory = new InboxDetailsFragmentSubcomponentFactory(this);
    public AddExistingAccountInjectorFactory addExistingAccountFragmentInjectorFactory = new AddExistingAccountInjectorFactory(this);
    public AccountManagementDetailsFragmentSubcomponentFactory accountManagementDetailsFragmentInjectorFactory = new AccountManagementDetailsFragmentSubcomponentFactory(this);
    public AccountManagementEditInjectorFactory accountManagementEditFragmentInjectorFactory = new AccountManagementEditInjectorFactory(this);
    public ExistingAccountVerificationFragmentInjectorFactory existingAccountVerificationFragmentInjectorFactory = new ExistingAccountVerificationFragmentInjectorFactory(this);
    public PaymentWebViewFragmentInjectorFactory paymentWebViewFragmentInjectorFactory = new PaymentWebViewFragmentInjectorFactory(this);
    /**
     * Keyed by TrackYourOrderActivity.class. The parent, tab and details fragments of that flow
     * are registered with the three factories that follow.
     */
    public TrackYourOrderInjectorFactory trackYourOrderActivityInjectorFactory = new TrackYourOrderInjectorFactory(this);
    public TrackYourOrderParentFragmentInjectorFactory trackYourOrderParentFragmentInjectorFactory = new TrackYourOrderParentFragmentInjectorFactory(this);
    public OrdersTabFragmentInjectorFactory ordersTabFragmentInjectorFactory = new OrdersTabFragmentInjectorFactory(this);
    public TrackYourOrderDetailsInjectorFactory trackYourOrderDetailsFragmentInjectorFactory = new TrackYourOrderDetailsInjectorFactory(this);
    public MyPromotionsFragmentSubcomponentFactory myPromotionsFragmentInjectorFactory = new MyPromotionsFragmentSubcomponentFactory(this);
    public AdditionalReceiversFragmentInjectorFactory additionalReceiversFragmentInjectorFactory = new AdditionalReceiversFragmentInjectorFactory(this);
    public OsnStreamInjectorFactory osnStreamFragmentInjectorFactory = new OsnStreamInjectorFactory(this);
    public OsnStreamVerificationInjectorFactory osnStreamVerificationFragmentInjectorFactory = new OsnStreamVerificationInjectorFactory(this);
    public TrackOrderStatusActivitySubcomponentFactory trackOrderStatusActivityInjectorFactory = new TrackOrderStatusActivitySubcomponentFactory(this);
    /**
     * Keyed by ManageMyCardsActivity.class. ManageMyCardsFragment uses the factory on the next
     * line.
     */
    public ManageMyCardsInjectorFactory manageMyCardsActivityInjectorFactory = new ManageMyCardsInjectorFactory(this);
    public ManageMyCardsFragmentInjectorFactory manageMyCardsFragmentInjectorFactory = new ManageMyCardsFragmentInjectorFactory(this);
    public AutoRenewalFragmentSubcomponentFactory autoRenewalFragmentInjectorFactory = new AutoRenewalFragmentSubcomponentFactory(this);
    public RenewBasketFragmentSubcomponentFactory renewBasketFragmentInjectorFactory = new RenewBasketFragmentSubcomponentFactory(this);
    public SelectScooterLocationActivityInjectorFactory selectScooterLocationActivityInjectorFactory = new SelectScooterLocationActivityInjectorFactory(this);
    public AddExistingCVFragmentInjectorFactory addExistingCVFragmentInjectorFactory = new AddExistingCVFragmentInjectorFactory(this);
    public IptvActivityInjectorFactory iptvActivityInjectorFactory = new IptvActivityInjectorFactory(this);
    public BuyNewIPTVAccountFragmentSubcomponentFactory buyNewIPTVAccountFragmentInjectorFactory = new BuyNewIPTVAccountFragmentSubcomponentFactory(this);
    public BuyLinkedIPTVAccountFragmentInjectorFactory buyLinkedIPTVAccountFragmentInjectorFactory = new BuyLinkedIPTVAccountFragmentInjectorFactory(this);
    /**
     * Keyed by RenewIptvFragment.class in androidInjector. The type name InjectorFactory8 is used
     * as it stands.
     */
    public InjectorFactory8 renewIptvFragmentInjectorFactory = new InjectorFactory8(this);
    public BuyIPTVReceiverInjectorFactory buyIPTVReceiverFragmentInjectorFactory = new BuyIPTVReceiverInjectorFactory(this);
    public BuyIPTVReceiverScheduleDateInjectorFactory buyIPTVReceiverScheduleDateFragmentInjectorFactory = new BuyIPTVReceiverScheduleDateInjectorFactory(this);
    public IptvBasketFragmentInjectorFactory iptvBasketFragmentInjectorFactory = new IptvBasketFragmentInjectorFactory(this);
    public IptvCheckoutFragmentInjectorFactory iptvCheckoutFragmentInjectorFactory = new IptvCheckoutFragmentInjectorFactory(this);
    public IptvRenewWebPaymentSubcomponentFactory iptvRenewWebPaymentFragmentInjectorFactory = new IptvRenewWebPaymentSubcomponentFactory(this);
    public LiveChatActivityInjectorFactory liveChatActivityInjectorFactory = new LiveChatActivityInjectorFactory(this);
    public LiveChatFragmentSubcomponentFactory liveChatFragmentInjectorFactory = new LiveChatFragmentSubcomponentFactory(this);
    public BuyNewCvAccountCTAFragmentInjectorFactory buyNewCvAccountCTAFragmentInjectorFactory = new BuyNewCvAccountCTAFragmentInjectorFactory(this);
    /**
     * The fields from here down are assigned only in the constructor, in dependency order, and
     * stay null until it has run.
     */
    public InstanceFactory appInstanceFactory;
    /**
     * Wraps appInstanceFactory, so every get() yields the App passed to the constructor. The
     * cache, preferences, analytics and several content factories take the application from here.
     */
    public Provider<Application> applicationProvider;
    /**
     * Memoized HTTP cache built from the application. It is the base of all three OkHttp client
     * layers.
     */
    public Provider<Cache> httpCacheProvider;
    /**
     * Lowest client layer. Only httpClientProvider reads it directly.
     */
    public Provider<OkHttpClient> baseHttpClientProvider;
    /**
     * Middle client layer. App.okHttpClient and the catalog Retrofit instance take their client
     * from here.
     */
    public Provider<OkHttpClient> httpClientProvider;
    /**
     * SharedPreferences obtained from the application. It is read only through the Rx wrapper on
     * the next field.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Holds an RxSharedPreferences built on sharedPreferencesProvider. The name is used as it
     * stands.
     */
    public Provider<RxSharedPreferences> localeWrapperProvider;
    /**
     * AppPreferences built on the Rx wrapper. It feeds preferencesServiceFactory and the session
     * store.
     */
    public Provider<AppPreferences> appPreferencesProvider;
    /**
     * Gson used by the session store and by errorHandlerProvider. The Retrofit instances use
     * apiJsonMapperProvider instead.
     */
    public Provider<Gson> jsonMapperProvider;
    /**
     * A plain factory, not a memoized Provider field. The same instance is passed to four
     * consumers, so all of them share its one state.
     */
    public ServiceFactory preferencesServiceFactory;
    /**
     * The shared OrderRecord provider that many feature factories take as an input. The four alias
     * fields at the top end up pointing to this object.
     */
    public Provider<OrderRecord> sessionStoreProvider;
    /**
     * Memoized FirebaseAnalytics built from the application. App.firebaseAnalytics receives its
     * instance.
     */
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    /**
     * Memoized FirebaseCrashlytics. Both errorReporterProvider and App.firebaseCrashlytics draw
     * from it, so they see the same instance.
     */
    public Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;
    /**
     * Outermost client layer. The mobile-app and content Retrofit instances are built on it, but
     * the catalog instance is not.
     */
    public Provider<OkHttpClient> apiHttpClientProvider;
    /**
     * Gson for the three Retrofit instances. It is built from ClientProvider.Holder and not from
     * GsonFactory.
     */
    public Provider<Gson> apiJsonMapperProvider;
    /**
     * Retrofit built from apiHttpClientProvider and apiJsonMapperProvider. MobileAppApi is created
     * from it.
     */
    public Provider<Retrofit> mobileAppRetrofitProvider;
    /**
     * MobileAppApi. Most account, verification, basket, order and IPTV factories take it.
     */
    public Provider<MobileAppApi> mobileAppApiProvider;
    /**
     * StringProvider built straight from appInstanceFactory rather than from applicationProvider.
     * errorHandlerProvider is its only reader in the constructor.
     */
    public Provider<StringProvider> appInfoProvider;
    /**
     * ErrorReporter built on the Crashlytics provider.
     */
    public Provider<ErrorReporter> errorReporterProvider;
    /**
     * The shared AppExceptionFactory provider. Nearly every use-case and view model factory in the
     * constructor receives it.
     */
    public Provider<AppExceptionFactory> errorHandlerProvider;
    /**
     * DispatcherProvider taken from a singleton holder with no inputs. Every API-calling factory
     * takes it, in varying argument positions.
     */
    public Provider<DispatcherProvider> appSchedulersProvider;
    /**
     * Input only to loginViewModelProvider. It is not registered in the view model map itself.
     */
    public AccountFactory loginAccountFactory;
    /**
     * Retrofit for content, built from the same client and mapper as mobileAppRetrofitProvider but
     * through a different factory class.
     */
    public Provider<Retrofit> contentRetrofitProvider;
    /**
     * AppContentApi. The login, registration, home, settings, inbox, location and renew factories
     * read it.
     */
    public Provider<AppContentApi> appContentApiProvider;
    /**
     * This and the other ViewModel provider fields below are the values in viewModelProviders. The
     * put lines, not the field names, decide which ViewModel class each one serves; this one is
     * registered under RegisterViewModel.
     */
    public UseCaseFactory loginViewModelProvider;
    /**
     * Kept as a field because two view model providers take it: registrationViewModelProvider and
     * addExistingAccountViewModelProvider.
     */
    public QueryUseCaseFactory verificationQueryFactory;
    /**
     * Built on registerStepInteractor, and shared like the field above.
     */
    public VerificationInteractorFactory verificationInteractorFactory;
    /**
     * Third input shared by the registration and add-existing-account providers.
     */
    public AccountFactory accountCheckFactory;
    public RegistrationFactory registrationViewModelProvider;
    /**
     * Input only to homeViewModelProvider.
     */
    public ContentFactory appContentFactory;
    /**
     * Catalog Retrofit. It uses httpClientProvider, so calls built on it skip the outermost
     * apiHttpClientProvider layer.
     */
    public Provider<Retrofit> catalogRetrofitProvider;
    /**
     * CatalogApi. The home, distributors, packages, renew, channels and about-us factories read
     * it.
     */
    public Provider<CatalogApi> catalogApiProvider;
    public DependencyFactory homeViewModelProvider;
    public DistributorsFactory distributorsViewModelProvider;
    /**
     * Registered under MyProfileViewModel in the view model map.
     */
    public AccountFactory accountManagementViewModelProvider;
    /**
     * Registered under AccountManagementViewModel in the view model map.
     */
    public AccountModuleFactory myProfileViewModelProvider;
    public ContentFactory packagesViewModelProvider;
    public SessionFactory packagesForRenewViewModelProvider;
    public SessionFactory renewPackagesViewModelProvider;
    public AccountModuleFactory channelsViewModelProvider;
    public SessionFactory profileViewModelProvider;
    public app.data.ServiceFactory aboutUsViewModelProvider;
    public UseCaseFactory selectLocationViewModelProvider;
    public app.data.ServiceFactory settingsViewModelProvider;
    /**
     * Same ServiceFactory class as preferencesServiceFactory, but built from inbox inputs. Only
     * the constructor call tells the two apart.
     */
    public ServiceFactory inboxViewModelProvider;
    public RenewModuleFactory renewBasketViewModelProvider;
    public UseCaseFactory addExistingAccountViewModelProvider;
    public CommonFactory accountDetailsViewModelProvider;
    public app.data.ServiceFactory installPackagesViewModelProvider;
    public UseCaseFactory ordersViewModelProvider;
    public SessionFactory additionalReceiversViewModelProvider;
    public AccountFactory osnStreamViewModelProvider;
    public ErrorFactory supportViewModelProvider;
    public PackagesFactory selectScooterLocationViewModelProvider;
    public SessionFactory paymentViewModelProvider;
    public IptvFragmentProvider addExistingIptvViewModelProvider;
    public SessionFactory buyIptvViewModelProvider;
    public InteractorFactory iptvPurchaseViewModelProvider;
    public SessionFactory iptvReceiverViewModelProvider;
    public SessionFactory renewIptvViewModelProvider;
    /**
     * Memoized provider built from the ViewModel class map once every entry is in place. The
     * viewModelFactory alias points to it.
     */
    public Provider<MapViewModelFactory> viewModelFactoryProvider;
    /**
     * Memoized LoadingTracker from an instance-holder factory with no inputs.
     */
    public Provider<LoadingTracker> trackerProvider;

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
        // InstanceFactory.create returns a provider whose every get() yields this exact app. The
        // cast narrows the returned factory to the field's raw type.
        appInstanceFactory = (InstanceFactory) InstanceFactory.create(app);
        // applicationProvider wraps appInstanceFactory, and appInfoProvider below also reads
        // appInstanceFactory directly.
        applicationProvider = DoubleCheck.provider(new ProvidesModuleProvider(appInstanceFactory, 0));
        // DoubleCheck builds the cache at most once, on the first get(), from the already memoized
        // application. Later reads get that same cache.
        httpCacheProvider = DoubleCheck.provider(new CacheOrServiceFactory(applicationProvider, 0));
        // The trailing argument is the only difference from the construction on the next line
        // besides its input. Keep both the input and the number when copying either line.
        baseHttpClientProvider = DoubleCheck.provider(new HttpClientFactory(httpCacheProvider, 0));
        // httpClientProvider is built on baseHttpClientProvider, which sits on httpCacheProvider.
        // A change to the cache or the base client reaches every client layered above it.
        httpClientProvider = DoubleCheck.provider(new HttpClientFactory(baseHttpClientProvider, 1));
        // Needs applicationProvider from above. The preferences chain runs application,
        // SharedPreferences, RxSharedPreferences, AppPreferences, and each link is memoized.
        sharedPreferencesProvider = DoubleCheck.provider(new ProvidesModuleProvider2(applicationProvider, 2));
        // Same ProvidesModuleProvider class as applicationProvider, here with the
        // SharedPreferences provider and a different trailing number.
        localeWrapperProvider = DoubleCheck.provider(new ProvidesModuleProvider(sharedPreferencesProvider, 1));
        // Every consumer of AppPreferences, through preferencesServiceFactory or the session
        // store, shares this single instance.
        appPreferencesProvider = DoubleCheck.provider(new ProvidesModuleProvider2(localeWrapperProvider, 5));
        // Instance-holder providers take no inputs, so their position in the constructor does not
        // matter. Every other line depends on the order.
        jsonMapperProvider = DoubleCheck.provider(GsonFactory.InstanceHolder.INSTANCE);
        // preferencesServiceFactory is not wrapped in Providers.cached. It is shared by
        // sessionStoreProvider and by the registration, renew-basket and scooter-location view
        // model providers.
        preferencesServiceFactory = new ServiceFactory(appPreferencesProvider, applicationProvider, 0);
        // Needs appPreferencesProvider, jsonMapperProvider and preferencesServiceFactory, all
        // assigned above.
        sessionStoreProvider = DoubleCheck.provider(new SessionFactory(appPreferencesProvider, jsonMapperProvider, preferencesServiceFactory, 0));
        // Depends only on applicationProvider. It could move anywhere below that line without
        // effect.
        firebaseAnalyticsProvider = DoubleCheck.provider(new FirebaseAnalyticsFactory(applicationProvider));
        // No inputs. Its only dependent, errorReporterProvider, sits further down.
        firebaseCrashlyticsProvider = DoubleCheck.provider(CrashlyticsFactory.InstanceHolder.INSTANCE);
        // apiHttpClientProvider adds a third layer on httpClientProvider.
        // mobileAppRetrofitProvider and contentRetrofitProvider are built on it.
        apiHttpClientProvider = DoubleCheck.provider(new ProvidesModuleProvider(httpClientProvider, 2));
        // Kept apart from jsonMapperProvider. The Retrofit instances take this mapper, while
        // sessionStoreProvider and errorHandlerProvider take jsonMapperProvider.
        apiJsonMapperProvider = DoubleCheck.provider(ClientProvider.Holder.INSTANCE);
        // Same ServiceFactory class as preferencesServiceFactory, with different inputs and
        // trailing number. Here it yields a memoized Retrofit instance.
        mobileAppRetrofitProvider = DoubleCheck.provider(new ServiceFactory(apiHttpClientProvider, apiJsonMapperProvider, 1));
        // Every factory below that names mobileAppApiProvider shares the one MobileAppApi created
        // from this Retrofit.
        mobileAppApiProvider = DoubleCheck.provider(new ProvidesModuleProvider2(mobileAppRetrofitProvider, 3));
        // Reads appInstanceFactory directly, so it does not go through applicationProvider's
        // DoubleCheck. Both still return the same App.
        appInfoProvider = DoubleCheck.provider(new ProvidesModuleProvider2(appInstanceFactory, 0));
        // Must come after firebaseCrashlyticsProvider, which it wraps.
        errorReporterProvider = DoubleCheck.provider(new ProvidesModuleProvider2(firebaseCrashlyticsProvider, 1));
        // Nearly every use-case factory below takes errorHandlerProvider, so this line must stay
        // above them.
        errorHandlerProvider = DoubleCheck.provider(new ErrorFactory(appInfoProvider, jsonMapperProvider, errorReporterProvider, 0));
        // A singleton holder with no inputs, but many later lines take it, so it must stay above
        // the first of them.
        appSchedulersProvider = DoubleCheck.provider(NewInstanceProvider.SingletonHolder.INSTANCE);
        // Argument order here is api, session, error handler, schedulers. Compare
        // accountCheckFactory further down, which swaps the last two.
        loginAccountFactory = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 4);
        // Same client and mapper as mobileAppRetrofitProvider, but built by RetrofitFactory. The
        // same class builds catalogClient and channelsClient later with other inputs.
        contentRetrofitProvider = DoubleCheck.provider(new RetrofitFactory(apiHttpClientProvider, apiJsonMapperProvider, 0));
        // Needs contentRetrofitProvider on the line above. The login and registration interactors
        // right after it take this API.
        appContentApiProvider = DoubleCheck.provider(new ProvidesModuleProvider(contentRetrofitProvider, 3));
        // A local that only loginViewModelProvider uses. Nothing else in the graph shares it.
        FeatureProvider loginInteractor = new FeatureProvider(mobileAppApiProvider, appContentApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider);
        // Combines the account factory, the interactor, the error handler and the session. It is
        // registered under RegisterViewModel.
        loginViewModelProvider = new UseCaseFactory(loginAccountFactory, loginInteractor, errorHandlerProvider, sessionStoreProvider, 1);
        // Local input used only by registrationViewModelProvider.
        SessionStoreProvider registerInteractor = new SessionStoreProvider(mobileAppApiProvider, appContentApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider);
        // A single instance shared by verificationInteractorFactory and
        // registrationViewModelProvider.
        InteractorFactory registerStepInteractor = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 0);
        // Argument order api, session, error handler, schedulers. Later QueryUseCaseFactory lines
        // often put schedulers before the error handler, so check each one separately.
        verificationQueryFactory = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 1);
        // Takes registerStepInteractor third and schedulers before the error handler. Both inputs
        // must already be assigned above.
        verificationInteractorFactory = new VerificationInteractorFactory(mobileAppApiProvider, sessionStoreProvider, registerStepInteractor, appSchedulersProvider, errorHandlerProvider, 0);
        // Same class and inputs as loginAccountFactory, but appSchedulersProvider comes before
        // errorHandlerProvider here. Each construction keeps its own argument order, so a copied
        // line needs its order checked as well as its trailing number.
        accountCheckFactory = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 3);
        // Shares verificationQueryFactory, verificationInteractorFactory and accountCheckFactory
        // with addExistingAccountViewModelProvider. It also shares registerStepInteractor with
        // verificationInteractorFactory.
        registrationViewModelProvider = new RegistrationFactory(registerInteractor, registerStepInteractor, verificationQueryFactory, verificationInteractorFactory, accountCheckFactory, errorHandlerProvider, preferencesServiceFactory);
        // Reads the content API, session and schedulers. homeViewModelProvider is its only reader.
        appContentFactory = new ContentFactory(appContentApiProvider, sessionStoreProvider, appSchedulersProvider, 2);
        // The catalog Retrofit instance takes httpClientProvider directly, not
        // apiHttpClientProvider as the mobile-app and content instances do.
        catalogRetrofitProvider = DoubleCheck.provider(new app.data.ServiceFactory(httpClientProvider, apiJsonMapperProvider, 0));
        // Same CacheOrServiceFactory class as httpCacheProvider, but fed the catalog Retrofit and
        // a different trailing number, so here it yields CatalogApi.
        catalogApiProvider = DoubleCheck.provider(new CacheOrServiceFactory(catalogRetrofitProvider, 1));
        // catalogClient is one instance used by both homeViewModelProvider and
        // packagesViewModelProvider.
        RetrofitFactory catalogClient = new RetrofitFactory(catalogApiProvider, appSchedulersProvider, 2);
        // accountUseCase feeds homeInteractor, packagesInteractor, profileBasket and
        // accountDetailsViewModelProvider, so a change to it reaches all four.
        UseCaseFactory accountUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 6);
        // Joins the mobile-app API with accountUseCase. Only homeViewModelProvider takes it.
        VerificationInteractorFactory homeInteractor = new VerificationInteractorFactory(mobileAppApiProvider, accountUseCase, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 1);
        // Same DistributorsFactory class as distributorsViewModelProvider, here built from
        // content-API inputs as a home helper.
        DistributorsFactory homeContent = new DistributorsFactory(appContentApiProvider, sessionStoreProvider, appSchedulersProvider, 1);
        // sessionStoreProvider goes through a raw Provider cast, which drops the compile-time
        // generic check on this argument. The same applies to locationProvider below.
        homeViewModelProvider = new DependencyFactory(appContentFactory, catalogClient, homeInteractor, homeContent, errorHandlerProvider, (Provider) sessionStoreProvider);
        // Catalog-backed helper used only by distributorsViewModelProvider.
        ServiceFactory distributorsService = new ServiceFactory(catalogApiProvider, appSchedulersProvider, 3);
        // Also takes applicationProvider besides the catalog API and schedulers.
        ContentFactory distributorsContent = new ContentFactory(catalogApiProvider, appSchedulersProvider, applicationProvider, 1);
        // Combines the two helpers above with the error handler.
        distributorsViewModelProvider = new DistributorsFactory(distributorsService, distributorsContent, errorHandlerProvider, 0);
        // The account-management flow takes three helpers built from identical API inputs; they
        // differ by class and trailing number.
        CommandUseCaseFactory accountManagementCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 3);
        QueryUseCaseFactory accountManagementQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 0);
        AccountFactory accountManagementAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 1);
        // Registered under MyProfileViewModel in the view model map.
        accountManagementViewModelProvider = new AccountFactory(accountManagementCommand, accountManagementQuery, accountManagementAccount, errorHandlerProvider, 0);
        // The profile flow uses four helpers. The first two pass the error handler before
        // schedulers, and the last two pass it after.
        CommandUseCaseFactory profileCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        UseCaseFactory profileUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 0);
        CommandUseCaseFactory profileEditCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 1);
        CommandUseCaseFactory profileSaveCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 0);
        // Registered under AccountManagementViewModel in the view model map.
        myProfileViewModelProvider = new AccountModuleFactory(profileCommand, profileUseCase, profileEditCommand, profileSaveCommand, errorHandlerProvider, 0);
        // Joins the catalog API with the shared accountUseCase.
        InteractorFactory packagesInteractor = new InteractorFactory(catalogApiProvider, accountUseCase, sessionStoreProvider, appSchedulersProvider, 5);
        // Shares catalogClient with homeViewModelProvider. It is registered under
        // PackagesViewModel2.
        packagesViewModelProvider = new ContentFactory(catalogClient, packagesInteractor, errorHandlerProvider, 3);
        // renewContent is shared by packagesForRenewViewModelProvider and
        // renewPackagesViewModelProvider.
        DistributorsFactory renewContent = new DistributorsFactory(catalogApiProvider, appContentApiProvider, appSchedulersProvider, 2);
        // Same ContentFactory class as appContentFactory and distributorsContent, here built from
        // the catalog and content APIs together.
        ContentFactory renewCatalog = new ContentFactory(catalogApiProvider, appContentApiProvider, appSchedulersProvider, 4);
        // Registered under app.packages.ui.PackagesViewModel.
        packagesForRenewViewModelProvider = new SessionFactory(renewContent, renewCatalog, errorHandlerProvider, 5);
        // accountInfo is one instance shared by the renew packages, renew basket, OSN stream,
        // scooter location and IPTV purchase view model providers.
        AccountFactory accountInfo = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        // Registered under app.renew.basket.PackagesViewModel. It shares renewContent with the
        // provider above.
        renewPackagesViewModelProvider = new SessionFactory(accountInfo, renewContent, errorHandlerProvider, 7);
        // The channels flow builds four catalog-backed helpers, each of a different class, on the
        // same catalog API and schedulers.
        ServiceFactory channelsService = new ServiceFactory(catalogApiProvider, appSchedulersProvider, 2);
        RetrofitFactory channelsClient = new RetrofitFactory(catalogApiProvider, appSchedulersProvider, 1);
        // An ErrorFactory built from catalog inputs. It is separate from errorHandlerProvider,
        // which the same class builds from other inputs.
        ErrorFactory channelsErrors = new ErrorFactory(catalogApiProvider, appSchedulersProvider, applicationProvider, 2);
        ContentFactory channelsContent = new ContentFactory(catalogApiProvider, appSchedulersProvider, applicationProvider, 0);
        // Registered under ChannelsViewModel.
        channelsViewModelProvider = new AccountModuleFactory(channelsService, channelsClient, channelsErrors, channelsContent, errorHandlerProvider, 1);
        UseCaseFactory profileDetails = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 4);
        // Also takes the shared accountUseCase, so it depends on the same instance as the home and
        // packages factories.
        BasketProvider profileBasket = new BasketProvider(mobileAppApiProvider, sessionStoreProvider, accountUseCase, errorHandlerProvider, appSchedulersProvider, 0);
        // Registered under ContactUsViewModel in the view model map.
        profileViewModelProvider = new SessionFactory(profileDetails, profileBasket, errorHandlerProvider, 1);
        CommonFactory aboutUsContent = new CommonFactory(catalogApiProvider, appSchedulersProvider, 0);
        // Registered under AboutUsViewModel.
        aboutUsViewModelProvider = new app.data.ServiceFactory(aboutUsContent, errorHandlerProvider, 1);
        // Needs both APIs, the session, the error handler, the schedulers and the application.
        DistributorProvider locationProvider = new DistributorProvider(mobileAppApiProvider, appContentApiProvider, (Provider) sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, applicationProvider);
        UseCaseFactory locationUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        // Registered under ProfileViewModel in the view model map.
        selectLocationViewModelProvider = new UseCaseFactory(locationProvider, locationUseCase, errorHandlerProvider, sessionStoreProvider, 9);
        AccountModuleFactory settingsModule = new AccountModuleFactory(mobileAppApiProvider, appContentApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        // Registered under LogoutViewModel in the view model map.
        settingsViewModelProvider = new app.data.ServiceFactory(settingsModule, errorHandlerProvider, 3);
        // Reads the content API, not the mobile-app API.
        ErrorFactory inboxErrors = new ErrorFactory(appContentApiProvider, sessionStoreProvider, appSchedulersProvider, 3);
        // Registered under InboxViewModel.
        inboxViewModelProvider = new ServiceFactory(inboxErrors, errorHandlerProvider, 4);
        // Start of the renew-basket inputs. All are built from the same four inputs in two
        // different argument orders.
        InteractorFactory basketInteractor = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 4);
        UseCaseFactory basketUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 13);
        InteractorFactory basketCheckout = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 8);
        // basketPaymentQuery is reused by paymentBasket. basketScooter, built next, is reused by
        // selectScooterLocationViewModelProvider.
        QueryUseCaseFactory basketPaymentQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 7);
        // Shared by renewBasketViewModelProvider and selectScooterLocationViewModelProvider, so
        // both see the same instance.
        InteractorFactory basketScooter = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 7);
        CommandUseCaseFactory basketCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 9);
        AccountFactory basketAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 9);
        // Besides the eight basket factories just above, this also takes accountInfo and
        // preferencesServiceFactory.
        renewBasketViewModelProvider = new RenewModuleFactory(accountInfo, basketInteractor, basketUseCase, basketCheckout, basketPaymentQuery, basketScooter, basketCommand, basketAccount, errorHandlerProvider, preferencesServiceFactory);
        // Takes the three shared registration inputs and nothing else besides the error handler.
        addExistingAccountViewModelProvider = new UseCaseFactory(verificationQueryFactory, verificationInteractorFactory, accountCheckFactory, errorHandlerProvider, 5);
        // Built on the shared accountUseCase. It is registered under AccountDetailsViewModel.
        accountDetailsViewModelProvider = new CommonFactory(accountUseCase, errorHandlerProvider, 1);
        CommandUseCaseFactory installPackagesCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 8);
        // Registered under PackagesForRenewViewModel in the view model map.
        installPackagesViewModelProvider = new app.data.ServiceFactory(installPackagesCommand, errorHandlerProvider, 2);
        QueryUseCaseFactory ordersQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 4);
        InteractorFactory ordersInteractor = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 3);
        CommandUseCaseFactory ordersCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 7);
        // Joins three order helpers. It is registered under OrdersViewModel.
        ordersViewModelProvider = new UseCaseFactory(ordersQuery, ordersInteractor, ordersCommand, errorHandlerProvider, 10);
        QueryUseCaseFactory receiversQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 6);
        UseCaseFactory receiversUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 11);
        // Registered under AdditionalReceiversPresenter.
        additionalReceiversViewModelProvider = new SessionFactory(receiversQuery, receiversUseCase, errorHandlerProvider, 6);
        QueryUseCaseFactory osnQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 5);
        InteractorFactory osnInteractor = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 6);
        // Reuses accountInfo alongside its own query and interactor.
        osnStreamViewModelProvider = new AccountFactory(accountInfo, osnQuery, osnInteractor, errorHandlerProvider, 8);
        CommandUseCaseFactory supportCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 4);
        UseCaseFactory supportUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 3);
        // Registered under CardSelectionHandler in the view model map.
        supportViewModelProvider = new ErrorFactory(supportCommand, supportUseCase, errorHandlerProvider, 1);
        UseCaseFactory scooterLocationUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 14);
        UseCaseFactory scooterScheduleUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 12);
        // Takes basketScooter and preferencesServiceFactory from above. It is registered under
        // RenewPackagesViewModel.
        selectScooterLocationViewModelProvider = new PackagesFactory(accountInfo, scooterLocationUseCase, basketScooter, scooterScheduleUseCase, errorHandlerProvider, preferencesServiceFactory);
        AccountFactory paymentAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 10);
        // Reuses basketPaymentQuery from the renew-basket group, passed fifth here.
        BasketProvider paymentBasket = new BasketProvider(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, basketPaymentQuery, 1);
        // Registered under SelectScooterLocationViewModel in the view model map.
        paymentViewModelProvider = new SessionFactory(paymentAccount, paymentBasket, errorHandlerProvider, 8);
        UseCaseFactory existingIptvUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 7);
        AccountFactory existingIptvAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, appSchedulersProvider, errorHandlerProvider, 5);
        // Takes its two helpers and the error handler, with no trailing number.
        addExistingIptvViewModelProvider = new IptvFragmentProvider(existingIptvUseCase, existingIptvAccount, errorHandlerProvider);
        AccountFactory buyIptvAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 6);
        CommandUseCaseFactory buyIptvCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 5);
        // Registered under BuyIptvViewModel.
        buyIptvViewModelProvider = new SessionFactory(buyIptvAccount, buyIptvCommand, errorHandlerProvider, 3);
        UseCaseFactory iptvPurchaseUseCase = new UseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 8);
        QueryUseCaseFactory iptvPurchaseQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        // Reuses accountInfo. It is registered under IptvPurchaseViewModel.
        iptvPurchaseViewModelProvider = new InteractorFactory(accountInfo, iptvPurchaseUseCase, iptvPurchaseQuery, errorHandlerProvider, 1);
        AccountFactory iptvReceiverAccount = new AccountFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 7);
        QueryUseCaseFactory iptvReceiverQuery = new QueryUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 3);
        // Registered under IptvReceiverViewModel.
        iptvReceiverViewModelProvider = new SessionFactory(iptvReceiverAccount, iptvReceiverQuery, errorHandlerProvider, 2);
        InteractorFactory renewIptvInteractor = new InteractorFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 2);
        CommandUseCaseFactory renewIptvCommand = new CommandUseCaseFactory(mobileAppApiProvider, sessionStoreProvider, errorHandlerProvider, appSchedulersProvider, 6);
        // Last view model provider. The map is filled right after it.
        renewIptvViewModelProvider = new SessionFactory(renewIptvInteractor, renewIptvCommand, errorHandlerProvider, 4);
        // Provider for each ViewModel class, handed to the ViewModel factory
        MapProviderFactory.Builder viewModelProviders = MapProviderFactory.builder(34);
        // SplashViewModel and LocationViewModel are registered with instance-holder factories that
        // take nothing from this component.
        viewModelProviders.put(SplashViewModel.class, SplashViewModelFactory.InstanceHolder.INSTANCE);
        // Each ViewModel class appears once as a key. A ViewModel class with no entry here has no
        // provider in viewModelMap.
        viewModelProviders.put(RegisterViewModel.class, loginViewModelProvider);
        // Registered here under RegistrationViewModel. RegisterViewModel on the line above is a
        // different key.
        viewModelProviders.put(RegistrationViewModel.class, registrationViewModelProvider);
        viewModelProviders.put(HomeViewModel.class, homeViewModelProvider);
        viewModelProviders.put(DistributorsViewModel.class, distributorsViewModelProvider);
        // The value here is the account-management provider, while the next line registers the
        // profile provider under AccountManagementViewModel.
        viewModelProviders.put(MyProfileViewModel.class, accountManagementViewModelProvider);
        viewModelProviders.put(AccountManagementViewModel.class, myProfileViewModelProvider);
        viewModelProviders.put(PackagesViewModel2.class, packagesViewModelProvider);
        // Fully qualified because two PackagesViewModel classes, in different packages, are both
        // keys.
        viewModelProviders.put(app.packages.ui.PackagesViewModel.class, packagesForRenewViewModelProvider);
        // The second PackagesViewModel key, from the renew basket package.
        viewModelProviders.put(app.renew.basket.PackagesViewModel.class, renewPackagesViewModelProvider);
        viewModelProviders.put(ChannelsViewModel.class, channelsViewModelProvider);
        viewModelProviders.put(ContactUsViewModel.class, profileViewModelProvider);
        viewModelProviders.put(AboutUsViewModel.class, aboutUsViewModelProvider);
        viewModelProviders.put(ProfileViewModel.class, selectLocationViewModelProvider);
        viewModelProviders.put(LogoutViewModel.class, settingsViewModelProvider);
        viewModelProviders.put(InboxViewModel.class, inboxViewModelProvider);
        viewModelProviders.put(RenewBasketViewModel.class, renewBasketViewModelProvider);
        viewModelProviders.put(AddExistingAccountViewModel.class, addExistingAccountViewModelProvider);
        viewModelProviders.put(AccountDetailsViewModel.class, accountDetailsViewModelProvider);
        // The key here is PackagesForRenewViewModel and the value is
        // installPackagesViewModelProvider. packagesForRenewViewModelProvider is registered under
        // app.packages.ui.PackagesViewModel instead.
        viewModelProviders.put(PackagesForRenewViewModel.class, installPackagesViewModelProvider);
        viewModelProviders.put(OrdersViewModel.class, ordersViewModelProvider);
        viewModelProviders.put(AdditionalReceiversPresenter.class, additionalReceiversViewModelProvider);
        viewModelProviders.put(OsnStreamViewModel.class, osnStreamViewModelProvider);
        // A key need not be named ViewModel: CardSelectionHandler and AdditionalReceiversPresenter
        // are registered the same way.
        viewModelProviders.put(CardSelectionHandler.class, supportViewModelProvider);
        viewModelProviders.put(RenewPackagesViewModel.class, selectScooterLocationViewModelProvider);
        viewModelProviders.put(SelectScooterLocationViewModel.class, paymentViewModelProvider);
        viewModelProviders.put(AddExistingIptvViewModel.class, addExistingIptvViewModelProvider);
        viewModelProviders.put(BuyIptvViewModel.class, buyIptvViewModelProvider);
        viewModelProviders.put(IptvPurchaseViewModel.class, iptvPurchaseViewModelProvider);
        viewModelProviders.put(IptvReceiverViewModel.class, iptvReceiverViewModelProvider);
        // An instance-holder factory with no inputs, like SplashViewModel's.
        viewModelProviders.put(LocationViewModel.class, FragmentProvider.SingletonHolder.INSTANCE);
        viewModelProviders.put(RenewIptvViewModel.class, renewIptvViewModelProvider);
        // viewModelMap is built from the builder's map after the last put, so every entry has to
        // be added above this line.
        MapProviderFactory viewModelMap = viewModelProviders.build();
        // viewModelFactoryProvider is built only from viewModelMap.
        viewModelFactoryProvider = DoubleCheck.provider(new ProvidesModuleProvider2(viewModelMap, 4));
        // No inputs, so its position only needs to stay inside the constructor.
        trackerProvider = DoubleCheck.provider(TrackerFactory.InstanceHolder.INSTANCE);
        // The aliases are copied last, so each one receives an assigned provider. If moved above
        // their sources, they would copy null.
        firebaseAnalytics = firebaseAnalyticsProvider;
        firebaseCrashlytics = firebaseCrashlyticsProvider;
        viewModelFactory = viewModelFactoryProvider;
        // The chained assignment gives all four fields the very same provider object.
        session = sessionProvider = sessionManagerProvider = sharedProvider = sessionStoreProvider;
    }

    /**
     * Satisfies AndroidInjector<App>. It expects the constructor to have finished, since it calls
     * get() on providers set there.
     */
    @Override
    public final void inject(App instance) {
        // Unchecked cast: anything other than an App throws ClassCastException, and null throws
        // NullPointerException on the first assignment.
        App app = (App) instance;
        // androidInjector builds a new map and a new injector on every call. Here that happens
        // once per inject.
        DaggerApplication_MembersInjector.injectAndroidInjector(app, androidInjector());
        // App receives httpClientProvider's client, not apiHttpClientProvider's.
        app.okHttpClient = httpClientProvider.get();
        // Returns the memoized OrderRecord, the same one every factory gets when it calls get() on
        // sessionStoreProvider.
        app.session = sessionStoreProvider.get();
        // The first get() here may create the analytics instance. Later reads through the provider
        // or its alias return the same object.
        app.firebaseAnalytics = firebaseAnalyticsProvider.get();
        // Shares its instance with errorReporterProvider's input.
        app.firebaseCrashlytics = firebaseCrashlyticsProvider.get();
    }

    /**
     * Maps each activity and fragment class to its subcomponent factory.
     * DispatchingAndroidInjector looks up the target by its exact runtime class. A screen class
     * missing here, or a subclass of a listed one, finds no factory and its injection fails.
     */
    /** The injectors' name for androidInjector(). */
    public final DispatchingAndroidInjector<Object> createInjector() {
        // Delegates, so each call also builds a new map and a new injector.
        return androidInjector();
    }

    /**
     * Reads only the factory fields set in the initializers, so calling it does not depend on the
     * constructor's provider wiring.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
        // A new builder is made on every call, so nothing is kept between calls.
        MapBuilder injectorFactories = MapBuilder.newMapBuilder(80);
        // The factory fields were set in field initializers, so they are non-null by the time any
        // method runs.
        injectorFactories.put(RootActivity.class, rootActivityInjectorFactory);
        // Push and splash fragments share the launch flow with RootActivity, yet each needs its
        // own entry, because lookup uses the exact class.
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
        // The activity and its MyProfileFragment on the next line are separate keys with separate
        // factories.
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
        // The IPTV activity and the IPTV fragments listed after it each have their own entry.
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
        // DispatchingAndroidInjector takes a provider of each factory.
        Map classKeyedFactories = new java.util.LinkedHashMap();
        // Each factory is wrapped in an InstanceFactory so the map holds providers, which
        // DispatchingAndroidInjector takes. The LinkedHashMap keeps the order of the puts, and a
        // null factory would make InstanceFactory.create throw NullPointerException.
        for (Map.Entry entry : ((Map<?, ?>) injectorFactories.build()).entrySet()) classKeyedFactories.put(entry.getKey(), InstanceFactory.create(entry.getValue()));
        // Collections.emptyMap is immutable and shared, so no string-keyed lookup can ever match.
        Map stringKeyedFactories = Collections.emptyMap();
        // Both maps reach the injector read-only.
        return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
    }
}
