package app

import android.os.Looper
import android.preference.PreferenceManager
import app.access.FetchAccessUseCase
import app.account.SendOtpUseCase
import app.account.VerifyOtpUseCase
import app.data.AppContentApi
import app.data.CatalogApi
import app.data.ClientProvider
import app.data.JsonContentTypeInterceptor
import app.data.ServiceFactory as CatalogRetrofitFactory
import app.data.MobileAppApi
import app.data.RetrofitFactory
import app.di.AndroidStringProvider
import app.di.DefaultDispatcherProvider
import app.di2.CacheOrServiceFactory
import app.di2.CrashlyticsFactory
import app.di2.GsonFactory
import app.di2.HttpClientFactory
import app.di2.ServiceFactory as MobileAppRetrofitFactory
import app.error.AppExceptionFactory
import app.logging.CrashlyticsErrorReporter
import app.session.SessionStore
import app.settings.AppPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.onesignal.OneSignal
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stub.backend.BackendStandIn
import javax.inject.Provider

/**
 * The app's network, session and error objects, joined as its factories join them (OkHttp, Gson and the
 * three Retrofit set-ups, the session store over the app's preferences), against a fresh backend stand-in.
 */
class BackendGraph {
    val application = RuntimeEnvironment.getApplication()
    val dispatchers = DefaultDispatcherProvider()
    val api: MobileAppApi
    val contentApi: AppContentApi
    val catalogApi: CatalogApi
    val session: SessionStore
    val errors: AppExceptionFactory

    init {
        System.setProperty("cablevision.backend.url", BackendStandIn.start())
        val httpClient = HttpClientFactory(HttpClientFactory(CacheOrServiceFactory({ application }, 0), 0), 1)
        // The JSON content-type layer of the mobile-app and content clients (the app's DI module, kind 2).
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
    }

    fun fetchAccess() = FetchAccessUseCase(dispatchers, api, contentApi, session, errors, application)
        .createSingle(FetchAccessUseCase.Params(true)).blockingGet()

    /** Signs in the seed's profile of [mobile] (by default the one with accounts) by its one-time code. */
    fun signIn(mobile: String = "70111222") {
        fetchAccess()
        SendOtpUseCase(dispatchers, api, session, errors).createSingle(SendOtpUseCase.Params(mobile)).blockingGet()
        VerifyOtpUseCase(api, contentApi, session, errors, dispatchers)
            .createSingle(VerifyOtpUseCase.VerifyOtpParams(mobile, BackendStandIn.sentCode(mobile))).blockingGet()
    }

    fun stop() {
        BackendStandIn.stop()
        System.clearProperty("cablevision.backend.url")
    }

    /** Runs the main looper, where the app's schedulers deliver, until done or 10 s have passed. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
