package app.iptv.purchase

import android.os.Looper
import android.preference.PreferenceManager
import app.access.FetchAccessUseCase
import app.account.SendOtpUseCase
import app.account.VerifyOtpUseCase
import app.basket.data.CreateRequestUseCase
import app.basket.data.FilterOptionsUseCase
import app.basket.data.LoginUseCase
import app.basket.data.ReceiversUseCase
import app.basket.data.SubmitFormUseCase
import app.basket.data.UpdateFormUseCase
import app.data.AppContentApi
import app.data.ClientProvider
import app.data.JsonContentTypeInterceptor
import app.data.MobileAppApi
import app.data.RetrofitFactory
import app.di.AndroidStringProvider
import app.di.DefaultDispatcherProvider
import app.di.executeWith
import app.di2.CacheOrServiceFactory
import app.di2.CrashlyticsFactory
import app.di2.GsonFactory
import app.di2.HttpClientFactory
import app.di2.Resource
import app.di2.ServiceFactory as MobileAppRetrofitFactory
import app.error.AppExceptionFactory
import app.factory.SettingsUseCase
import app.logging.CrashlyticsErrorReporter
import app.session.SessionStore
import app.settings.AppPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.onesignal.OneSignal
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
 * The IPTV screens' view models on the app's own use cases and session store, against the backend
 * stand-in: linking an existing CV+ account, and the quotes of the new and linked account forms.
 */
@RunWith(RobolectricTestRunner::class)
class IptvViewModelsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val dispatchers = DefaultDispatcherProvider()
    private lateinit var api: MobileAppApi
    private lateinit var session: SessionStore
    private lateinit var errors: AppExceptionFactory

    @Before
    fun setUp() {
        System.setProperty("cablevision.backend.url", BackendStandIn.start())
        val httpClient = HttpClientFactory(HttpClientFactory(CacheOrServiceFactory({ application }, 0), 0), 1)
        val apiHttpClient = Provider { (httpClient.get() as OkHttpClient).newBuilder().addInterceptor(JsonContentTypeInterceptor()).build() }
        val apiJson = ClientProvider.Holder.INSTANCE
        api = (MobileAppRetrofitFactory(apiHttpClient, apiJson, 1).get() as Retrofit).create(MobileAppApi::class.java)
        val contentApi = (RetrofitFactory(apiHttpClient, apiJson, 0).get() as Retrofit).create(AppContentApi::class.java)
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

    @Test
    fun aResetPasswordLinksTheExistingAccount() {
        val viewModel = AddExistingIptvViewModel(CreateRequestUseCase(dispatchers, api, session, errors),
            LoginUseCase(dispatchers, api, session, errors), errors)
        // Forgot password, as ForgetPasswordAction sends it: the reply's message is what the dialog shows.
        viewModel.forgetPasswordUseCase.executeWith(LoginUseCase.Params("maya.stream"), viewModel.forgetPasswordResult, viewModel.appExceptionFactory)
        idleUntil { viewModel.forgetPasswordResult.value is Resource.Success }
        assertEquals("We sent a new password by SMS to the account's mobile number",
            (viewModel.forgetPasswordResult.value as Resource.Success).data)

        // The password sent by SMS links the account, as AddExistingAccountAction sends the form.
        val form = CreateRequestUseCase.CreateRequestParams("maya.stream", BackendStandIn.sentCode("71333444"), "Stream", "70111222")
        viewModel.addExistingIPTVUseCase.executeWith(form, viewModel.addResult, viewModel.appExceptionFactory)
        idleUntil { viewModel.addResult.value is Resource.Success }
        assertEquals(5004L, (viewModel.addResult.value as Resource.Success).data!!.accountId)
    }

    @Test
    fun theFormsLoadTheirQuoteIntoTheResultsTheyRenderFrom() {
        // The new account's first load is mirrored into buyResult, which the form renders.
        val newAccount = BuyIptvViewModel(FilterOptionsUseCase(dispatchers, api, session, errors),
            UpdateFormUseCase(dispatchers, api, session, errors), errors)
        newAccount.loadPackages()
        idleUntil { newAccount.buyResult.value is Resource.Success }
        val quote = (newAccount.packagesLiveData.value as Resource.Success).data
        assertSame(quote, (newAccount.buyResult.value as Resource.Success).data)
        assertTrue(quote!!.listRenewables!!.isNotEmpty())

        // The linked account's load goes through executeWith's success action into packagesResult.
        val linked = IptvPurchaseViewModel(SettingsUseCase(dispatchers, api, session, errors),
            ReceiversUseCase(dispatchers, api, session, errors), SubmitFormUseCase(dispatchers, api, session, errors), errors)
        linked.loadPackages()
        idleUntil { linked.packagesResult.value is Resource.Success }
        assertTrue(linked.loadingResult.value is Resource.Success)
        assertNotNull((linked.packagesResult.value as Resource.Success).data!!.listDuration)
    }
}
