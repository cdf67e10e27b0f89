package app.home

import android.os.Looper
import android.preference.PreferenceManager
import app.access.FetchAccessUseCase
import app.account.SendOtpUseCase
import app.account.VerifyOtpUseCase
import app.data.AppContentApi
import app.data.CatalogApi
import app.data.ClientProvider
import app.data.JsonContentTypeInterceptor
import app.data.MobileAppApi
import app.data.RetrofitFactory
import app.data.ServiceFactory as CatalogRetrofitFactory
import app.data2.AccountDetails
import app.data2.BannerItem
import app.di.AndroidStringProvider
import app.di.DefaultDispatcherProvider
import app.di2.CacheOrServiceFactory
import app.di2.CrashlyticsFactory
import app.di2.GsonFactory
import app.di2.HttpClientFactory
import app.di2.Resource
import app.di2.ServiceFactory as MobileAppRetrofitFactory
import app.error.AppExceptionFactory
import app.logging.CrashlyticsErrorReporter
import app.session.SessionStore
import app.settings.AppPreferences
import app.usecase.FetchLoggedInUserInfo
import app.usecase.FetchNews
import app.usecase.FetchPackages
import app.usecase.FetchPromos
import app.usecase.FetchUserInfo
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.onesignal.OneSignal
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stub.backend.BackendStandIn
import javax.inject.Provider

/**
 * The home screen's view model, on the app's own use cases and session store, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val application = RuntimeEnvironment.getApplication()
    private val dispatchers = DefaultDispatcherProvider()
    private lateinit var api: MobileAppApi
    private lateinit var contentApi: AppContentApi
    private lateinit var catalogApi: CatalogApi
    private lateinit var session: SessionStore
    private lateinit var errors: AppExceptionFactory

    @Before
    fun setUp() {
        System.setProperty("cablevision.backend.url", BackendStandIn.start())
        val httpClient = HttpClientFactory(HttpClientFactory(CacheOrServiceFactory({ application }, 0), 0), 1)
        val apiHttpClient = Provider { (httpClient.get() as OkHttpClient).newBuilder().addInterceptor(JsonContentTypeInterceptor()).build() }
        val apiJson = ClientProvider.Holder.INSTANCE
        api = (MobileAppRetrofitFactory(apiHttpClient, apiJson, 1).get() as Retrofit).create(MobileAppApi::class.java)
        contentApi = (RetrofitFactory(apiHttpClient, apiJson, 0).get() as Retrofit).create(AppContentApi::class.java)
        catalogApi = CacheOrServiceFactory({ CatalogRetrofitFactory(httpClient, apiJson, 0).get() }, 1).get() as CatalogApi
        val json = GsonFactory.InstanceHolder.INSTANCE.get() as Gson
        session = SessionStore(AppPreferences(RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(application))), json)
        errors = AppExceptionFactory(AndroidStringProvider(application), json,
            CrashlyticsErrorReporter(CrashlyticsFactory.InstanceHolder.INSTANCE.get() as FirebaseCrashlytics))
        OneSignal.G(application)
        OneSignal.Y("app-id")
        FetchAccessUseCase(dispatchers, api, contentApi, session, errors, application)
            .createSingle(FetchAccessUseCase.Params(true)).blockingGet()
        SendOtpUseCase(dispatchers, api, session, errors).createSingle(SendOtpUseCase.Params("70111222")).blockingGet()
        VerifyOtpUseCase(api, contentApi, session, errors, dispatchers)
            .createSingle(VerifyOtpUseCase.VerifyOtpParams("70111222", BackendStandIn.sentCode("70111222"))).blockingGet()
    }

    @After
    fun tearDown() {
        BackendStandIn.stop()
        System.clearProperty("cablevision.backend.url")
    }

    /** Runs the main looper, where the app's schedulers deliver, until done or 10 s have passed. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun <T> success(state: Resource<T>?): T {
        assertTrue("expected a success, got $state", state is Resource.Success)
        @Suppress("UNCHECKED_CAST")
        return (state as Resource.Success<T>).data as T
    }

    @Test
    fun homeLoadsSectionsAndSwitchesTheReceiverCard() {
        val viewModel = HomeViewModel(FetchPromos(contentApi, session, dispatchers), FetchPackages(catalogApi, dispatchers),
            FetchLoggedInUserInfo(dispatchers, api, session, errors, FetchUserInfo(dispatchers, api, session, errors)),
            FetchNews(contentApi, session, dispatchers), errors, session)
        viewModel.loadHomeData()
        viewModel.refreshBanners()
        viewModel.refreshPackages()
        idleUntil { listOf(viewModel.homeDataState, viewModel.bannersState, viewModel.packagesState).all { it.value is Resource.Success } }

        val home = success(viewModel.homeDataState.value)
        assertTrue(home.user != null && home.accounts.isNotEmpty())
        // The promotions pager dials or opens each banner's link; the carousel shows each package by name.
        assertEquals(listOf("https://offers.example/family", "https://offers.example/stream"),
            success(viewModel.bannersState.value).map(BannerItem::link))
        assertTrue(success(viewModel.packagesState.value).all { it.name.isNotEmpty() })

        val account = home.accounts.first()
        viewModel.selectAccount(account.accountId)
        val card: AccountDetails = success(viewModel.selectedAccountState.value)
        assertEquals(account.accountId.toString(), card.id)
        assertEquals(account.receiverName, card.name)
        assertEquals(account.accountId, session.selectedAccountId)

        viewModel.selectAccount(-42L)
        assertTrue(viewModel.selectedAccountState.value is Resource.Error)
    }
}
