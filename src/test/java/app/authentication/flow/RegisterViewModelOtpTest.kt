/*
 * Drives RegisterViewModel's one-time-code flow against BackendStandIn over real Retrofit and
 * OkHttp clients, under Robolectric. setUp starts the backend and points the system property at
 * it. It then wires both use cases to one SessionStore, one AppExceptionFactory and one set of
 * schedulers, so a test can check the view model's LiveData and the store's login state side by
 * side. Results are delivered on the Android main thread, so every read goes through await, which
 * idles the main looper until a value other than Loading appears. The verification tests must send
 * a code first, because the code they submit is read back from BackendStandIn for that number.
 */
package app.authentication.flow

import android.app.Application
import android.os.Looper
import android.preference.PreferenceManager
import app.account.SendOtpUseCase
import app.account.VerifyOtpUseCase
import app.data.AppContentApi
import app.data.BackendUrl
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.di.StringProvider
import app.di2.Resource
import app.error.AppExceptionFactory
import app.logging.ErrorReporter
import app.session.SessionStore
import app.settings.AppPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.onesignal.OneSignal
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stub.backend.BackendStandIn

/** The one-time code's outcomes as RegisterViewModel reports them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegisterViewModelOtpTest {

    private val mobile = "70111222"
    private lateinit var session: SessionStore
    private lateinit var viewModel: RegisterViewModel

    @Before
    fun setUp() {
        // BackendStandIn.start() returns the value this property carries; tearDown clears it, so
        // later tests in the same JVM do not inherit it.
        System.setProperty("cablevision.backend.url", BackendStandIn.start())
        val app: Application = RuntimeEnvironment.getApplication()
        OneSignal.G(app)
        OneSignal.Y("app-id")
        val gson = Gson()
        val client = OkHttpClient.Builder()
            .connectionSpecs(BackendUrl.connectionSpecs(OkHttpClient().connectionSpecs))
            .build()
        // Both APIs share one client and one Gson, and createAsync makes each call go through
        // OkHttp's enqueue rather than block the subscribing thread.
        fun retrofit(base: String) = Retrofit.Builder().callFactory(client).baseUrl(BackendUrl.of(base))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build()
        val api = retrofit("https://provider.example/").create(MobileAppApi::class.java)
        val contentApi = retrofit("https://mobappcmsapi.provider.example/api/v2/").create(AppContentApi::class.java)
        // Results are observed on the main thread, which Robolectric runs only when its looper is
        // idled, as await does.
        val schedulers = object : DispatcherProvider {
            override val mainDispatcher: Scheduler = AndroidSchedulers.mainThread()
            override val ioDispatcher: Scheduler = Schedulers.io()
        }
        val strings = object : StringProvider {
            override fun getString(resId: Int): String = app.getString(resId)
        }
        // Drops every log and exception, so a failing call shows up only in the view model's
        // state.
        val reporter = object : ErrorReporter {
            override fun log(message: String) {}
            override fun recordException(throwable: Throwable) {}
        }
        val exceptions = AppExceptionFactory(strings, gson, reporter)
        session = SessionStore(AppPreferences(RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(app))), gson)
        viewModel = RegisterViewModel(
            SendOtpUseCase(schedulers, api, session, exceptions),
            VerifyOtpUseCase(api, contentApi, session, exceptions, schedulers),
            exceptions,
            session
        )
    }

    @After
    fun tearDown() {
        BackendStandIn.stop()
        System.clearProperty("cablevision.backend.url")
    }

    /**
     * Polls every 20 ms for up to 15 s, about 750 rounds, idling the main looper each time. An
     * Error is returned just like a Success, so the caller's cast to Resource.Success fails with a
     * ClassCastException instead of waiting out the timeout.
     */
    private fun <T> await(read: () -> Resource<T>?): Resource<T> {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (value != null && value !is Resource.Loading) return value
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    private fun sendCode() {
        viewModel.sendOTP.execute(SendOtpUseCase.Params(mobile), ViewModelCallback(viewModel, viewModel.appExceptionFactory))
        val sent = await { viewModel.sendOtpState.value } as Resource.Success
        // The pair's second value is 0 for this number, against 1 for the number in
        // unknownNumberIsSentToRegistration.
        assertEquals(mobile to 0, sent.data?.value)
    }

    @Test
    fun wrongCodeEndsTheSessionAndGoesBackWithTheServersMessage() {
        sendCode()
        // Prefixing four zeros makes the submitted code differ from the one BackendStandIn sent.
        viewModel.verifyOtp(mobile, "0000" + BackendStandIn.sentCode(mobile))
        val result = await { viewModel.otpState.value } as Resource.Success
        assertEquals(3 to "The code is wrong", result.data)
        // The store shared with the use cases is read directly, so the reported result and the
        // stored login state are checked together.
        assertFalse(session.isLoggedIn())
    }

    @Test
    fun sentCodeSignsInAndGoesToTheMainScreen() {
        sendCode()
        viewModel.verifyOtp(mobile, BackendStandIn.sentCode(mobile))
        val result = await { viewModel.otpState.value } as Resource.Success
        assertEquals(2 to null, result.data)
        assertTrue(session.isLoggedIn())
    }

    @Test
    fun unknownNumberIsSentToRegistration() {
        viewModel.sendOTP.execute(SendOtpUseCase.Params("76999888"), ViewModelCallback(viewModel, viewModel.appExceptionFactory))
        val sent = await { viewModel.sendOtpState.value } as Resource.Success
        assertEquals("76999888" to 1, sent.data?.value)
    }
}
