/*
 * Sets up the application process: it builds the Dagger component, may wrap the base context for
 * locale changes, and then configures logging, analytics, image loading and push messaging. Dagger
 * fills the @Inject fields during super.onCreate(), so onCreate reads them only after that call.
 * Anything that runs earlier, such as attachBaseContext, must not touch those fields. The push
 * setup runs last.
 */
package com.ixvadex.cablevision.app

import android.content.Context
import android.content.res.Configuration
import dagger.android.DaggerApplication as BaseApplication
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.ixvadex.cablevision.BuildConfig as AppConfig
import dagger.android.AndroidInjector
import app.di.AppComponent
import app.di.CrashlyticsTree
import di.PushStateObserver
import dagger.android.DaggerApplication as InjectableApplication
import javax.inject.Inject
import locale.LocaleWrapper
import app.notification.NotificationOpenedHandler
import okhttp3.OkHttpClient
import app.session.OrderRecord
import timber.log.Timber
import util.IntentLauncher

class App : BaseApplication() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Set only when MULTI_LANG is on. Otherwise it stays null and onConfigurationChanged does
     * nothing extra.
     */
    var localeWrapper: LocaleWrapper? = null

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var session: OrderRecord

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    /**
     * Built once, on first use inside oneSignalInitialize, and the same instance is reused after
     * that.
     */
    private val lazyCallback by lazy {
        PushStateObserver()
    }

    override fun applicationInjector(): AndroidInjector<out InjectableApplication> {
        return AppComponent(this)
    }

    override fun attachBaseContext(base: Context) {
        // Keeps the wrapper so that onConfigurationChanged can wrap again after the system changes
        // the configuration.
        if (AppConfig.MULTI_LANG) {
            val wrapper = LocaleWrapper(base)
            localeWrapper = wrapper
            super.attachBaseContext(wrapper.wrap())
        } else {
            super.attachBaseContext(base)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeWrapper?.wrap()
    }

    override fun onCreate() {
        super.onCreate()
        // Planted before any other step, so later Timber calls from this process go to the
        // Crashlytics tree.
        Timber.plant(CrashlyticsTree(firebaseCrashlytics))
        // When tracking is allowed, analytics and Crashlytics get the same two values under the
        // same keys. When it is not, both are cleared together.
        if (session.isTrackable()) {
            firebaseAnalytics.setUserProperty("token", session.getStatusText())
            firebaseAnalytics.setUserProperty("profileId", session.getDate())

            firebaseCrashlytics.setCustomKey("token", session.getStatusText())
            firebaseCrashlytics.setCustomKey("profileId", session.getDate())
        } else {
            IntentLauncher.clearUserTracking(firebaseAnalytics, firebaseCrashlytics)
        }
        // Images are fetched through the injected OkHttpClient, so they share its setup.
        // Downsampling lets Fresco decode large images at a smaller size.
        val frescoConfiguration = ImagePipelineConfig.newBuilder(this)
            .setNetworkFetcher(OkHttpNetworkFetcher(okHttpClient))
            .setDownsampleEnabled(true)
            .build()
        Fresco.initialize(
            this, frescoConfiguration
        )

        oneSignalInitialize()
    }

    private fun oneSignalInitialize() {
        OneSignal.G(this)
        OneSignal.Y("YOUR_ONESIGNAL_APP_ID")

        OneSignal.n =
            NotificationOpenedHandler(this)

        if (OneSignal.p) {
            OneSignal.k()
        }

        OneSignal.d0(true)
        OneSignal.a0(false)
        OneSignal.e(lazyCallback)
        OneSignal.o = ForegroundNotificationHandler(this)
    }
}
