/*
 * Builds the settings screen: a notifications row, an optional language picker, an app-version row
 * with a context menu, a logout row and back navigation in the toolbar. All wiring happens in
 * onActivityCreated, which runs after onCreateView, so the synthetic view references already
 * resolve. The language picker's click listener and LanguageMenuObserver share one Ref.ObjectRef
 * holder, so any popup stored there is dismissed when the view lifecycle is destroyed. Logout goes
 * through the lazily built LogoutViewModel, whose logoutState is passed, together with a
 * LogoutCallback, to CodeWordDecoder.observe.
 */
package com.ixvadex.cablevision.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.popup.SelectionPopupWindow as LanguagePopup
import app.di.BaseFragment
import app.di.ClickHandler2
import app.feature.AppVersionMenuListener
import app.feature.BottomSheetLayoutListener
import app.feature.LanguageClickListener
import app.feature.LanguageSelectedHandler
import app.feature.LogoutCallback
import app.feature.LogoutViewModel
import app.observer.FragmentStoreGetter
import app.observer.MapViewModelFactory
import androidx.lifecycle.ViewModelLazy
import app.session.OrderRecord as SessionManager
import com.ixvadex.cablevision.BuildConfig as FeatureFlags
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_settings.*
import app.util.CodeWordDecoder

class SettingsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var session: SessionManager

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    // Created lazily on first access, using the injected factory
    val viewModel: LogoutViewModel by run {
        // The guard rejects classes without a canonical name. ViewModelLazy calls the factory
        // lambda only on first access to viewModel, so viewModelFactory must be injected before
        // then.
        if (LogoutViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        ViewModelLazy(LogoutViewModel::class, FragmentStoreGetter(this)) { viewModelFactory }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        CodeWordDecoder.observe(this, viewModel.logoutState, LogoutCallback(this))

        val onesignalContainer = notificationsLayout
        val onesignalSwitch = notificationsSwitch
        // Anything other than an explicit true, including a null device state, leaves the switch
        // unchecked.
        onesignalSwitch.isChecked = OneSignal.getDeviceState()?.isSubscribed == true
        // The click handler is set on the whole row and is handed the switch.
        onesignalContainer.setOnClickListener(ClickHandler2(22, onesignalSwitch))
        /* For showing feature for MULTI_LANG */
        if (FeatureFlags.MULTI_LANG) {
            languageLayout.visibility = View.VISIBLE
            /* For Multi language button use cases*/
            /* For change the button text according to different language */
            val languageContainer = languageLayout
            val languageTitle = languageTitleText
            val languageSummary = languageSummaryText
            val languageSelectedListener = LanguageSelectedHandler(this)
            // Starts empty and is shared by the click listener and LanguageMenuObserver.
            val languagePopupHolder = Ref.ObjectRef<LanguagePopup?>()
            val languagesNames = resources.getStringArray(R.array.supported_languages)
            val languagesCodes = resources.getStringArray(R.array.supported_language_codes)
            // Despite its name, this holds an index. If no code matches the stored language,
            // indexOfFirst returns -1, and the value falls back to 0. For example, with codes [en,
            // ar], a stored ar gives 1 and a stored fr gives 0. The index is then used on
            // languagesNames, so both arrays need the same order and length, and neither may be
            // empty.
            val selectedLanguageCode = languagesCodes.indexOfFirst { languageCode ->
                languageCode == session.getLanguage()
            }.takeIf { it != -1 } ?: 0

            languageSummary?.text = languagesNames[selectedLanguageCode]
            /* For Multi language button use cases*/
            languageContainer.setOnClickListener(
                    LanguageClickListener(
                            holder = languagePopupHolder,
                            fragment = this,
                            languageContainer = languageContainer,
                            languageTitle = languageTitle,
                            languageNames = languagesNames,
                            selectedLanguageCode = selectedLanguageCode,
                            selectedListener = languageSelectedListener,
                            languageCodes = languagesCodes
                    )
            )

            // Bound to the view lifecycle rather than the fragment's, so a popup is dismissed
            // whenever the view is destroyed. Each run of this method creates a fresh holder and
            // observer.
            viewLifecycleOwner.lifecycle.addObserver(LanguageMenuObserver(languagePopupHolder))
        } else {
            languageLayout.visibility = View.GONE
        }

        val appVersionLayout = appVersionLayout
        val appVersionSummary = appVersionSummaryText

        appVersionLayout.isLongClickable = true
        appVersionLayout.setOnCreateContextMenuListener(AppVersionMenuListener(appVersionSummary, this))

        // The login state is read once, at setup.
        loginLogoutLayout.isVisible = session.isLoggedIn()

        loginLogoutLayout.setOnClickListener {
            viewModel.logout()
        }

        developedByImage.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater.context, R.layout.fragment_settings, R.layout.toolbar_default, false)
    }

    override fun onScreenReady() {
        // The toolbar is nullable, so each call is skipped when it is absent.
        toolbar?.title = getString(R.string.settings)
        toolbar?.setNavigationIcon(R.mipmap.ic_nav_back)
        toolbar?.setNavigationOnClickListener {

            closeScreen()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val NO_FLAG: Int = 0
    }
}
