/*
 * Runs the home screen: it observes the HomeViewModel's home-data, banner, package,
 * selected-account and news states, attaching the last four to sections of the layout by their
 * ids, wires the buttons, then asks the view model to load home data. A banner auto-scroller is
 * created lazily and kept for the fragment's lifetime, pointed at each new banner view and stopped
 * when the view is destroyed. The toolbar menu offers a phone or WhatsApp call choice and an inbox
 * that first requires a signed-in session.
 */
package com.ixvadex.cablevision.features.home

import account.SwitchClickListener
import app.aboutus.ClickHandler
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import android.content.Intent
import android.widget.ArrayAdapter
import app.pkg.BuildFlags
import app.util.CodeWordDecoder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.features.launch.RootActivity
import app.home.HomeNavigation
import app.di.BaseFragment
import app.extensions.observeOnView
import app.extensions.observeResource
import app.home.BannerAutoScroller
import app.home.BannerObserver
import app.home.HomeAccountClickListener
import app.home.HomeChatClickListener
import app.home.HomeClickListener
import app.home.HomeDataObserver
import app.home.HomeScreenUpdater
import app.home.HomeViewModel
import app.home.LatestNewsObserver
import app.home.PackagesObserver
import app.observer.MapViewModelFactory
import app.session.OrderRecord as Session
import com.ixvadex.cablevision.R
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment() {
    companion object {
        const val ZERO_VALUE = 0
    }

    @Inject
    lateinit var session: Session

    // viewModels scopes this view model to the fragment; the factory is read lazily, so it being
    // declared further down does not matter.
    val homeViewModel by viewModels<HomeViewModel> { viewModelFactory }

    // Built on first access with the banner view of that moment and a Handler on the calling
    // thread's looper; the fragment keeps the instance when its view is rebuilt.
    val bannerScroller by lazy { BannerAutoScroller(banner, Handler()) }
    var isLoading = false
    var isBannerPaused = false
    var languageCode: String? = null

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The kept scroller is set on this view's banner, so a rebuilt view scrolls again.
        bannerScroller.pagerRef = WeakReference(banner)

        observeResource(homeViewModel.homeDataState, HomeScreenUpdater(this))

        observeOnView(
            homeViewModel.bannersState,
            R.id.bannerLL,
            BannerObserver(this)
        )

        // Starting state: the offer is hidden and the welcome text is disabled, so its click
        // listener below does not fire while it stays disabled.
        offerButton.visibility = View.GONE
        subscribeNowText.text = getString(R.string.welcome_to_a_world_of_entertainment)
        subscribeNowText.isEnabled = false

        observeOnView(
            homeViewModel.packagesState,
            R.id.ourPackagesLL,
            PackagesObserver(this)
        )

        observeOnView(
            homeViewModel.selectedAccountState,
            R.id.userInfoLL,
            HomeDataObserver(this)
        )

        observeOnView(
            homeViewModel.newsState,
            R.id.latestNewsLL,
            LatestNewsObserver(this)
        )

        ctaButton.setOnClickListener(HomeClickListener(this, 0))
        addReceiver.setOnClickListener(SwitchClickListener(9, this))
        subscribeNowText.setOnClickListener(ClickHandler(9, this))
        addReceiver2.setOnClickListener(HomeAccountClickListener(this, 0))
        chatButton.setOnClickListener(HomeChatClickListener(this, 0))
        // Loading starts only after every observer and listener is attached.
        homeViewModel.loadHomeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createContentView(inflater.context, R.layout.fragment_home, 0, true)


    override fun onDestroyView() {
        super.onDestroyView()
        // Only auto-scrolling stops here; the scroller itself stays and is reattached in the next
        // onActivityCreated.
        bannerScroller.stopAutoScroll()
    }

    override fun onScreenReady() {
        customToolbar.apply {
            // Clears the title and sets a side-menu icon whose click goes to HomeClickListener
            // with argument 1.
            title = ""
            setNavigationIcon(R.mipmap.ic_nav_side_menu)
            setNavigationOnClickListener(HomeClickListener(this@HomeFragment, 1))
            inflateMenu(R.menu.menu_home)
            // The Boolean from onMenuItemClick tells the toolbar whether the item was handled.
            setOnMenuItemClickListener { item -> onMenuItemClick(item.itemId) }
        }
    }

    /** Call offers a choice of phone or WhatsApp; the inbox needs a signed-in user. */
    private fun onMenuItemClick(itemId: Int): Boolean = when (itemId) {
        R.id.callAction -> {
            // With no activity no dialog is shown, yet the item is still reported as handled.
            activity?.let { context ->
                val choices = ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item,
                    listOf(getString(R.string.call), getString(R.string.whatsapp)))
                // A theme id of 0 adds no theme override, so the dialog uses the activity's theme.
                MaterialAlertDialogBuilder(context, 0)
                    .setAdapter(choices) { _, which -> onCallChoice(which) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            true
        }
        R.id.inboxAction -> {
            requireLogin(session, HomeNavigation(this))
            true
        }
        else -> false
    }

    private fun onCallChoice(which: Int) {
        // Any index other than 0 or 1 does nothing.
        if (which == 0) {
            CodeWordDecoder.call(this)
        } else if (which == 1) {
            try {
                BuildFlags.openWhatsApp(this, getString(R.string.whatsapp_number))
            } catch (e: Exception) {
                showSnackbar(getString(R.string.please_install_whatsapp))
            }
        }
    }
}
