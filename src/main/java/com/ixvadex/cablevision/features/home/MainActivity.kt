/*
 * Hosts the main screen: a drawer with a toolbar, a side navigation view and a bottom navigation
 * bar, all driven by one navigation controller through item and destination listeners. onCreate
 * wires these views, resizes one bottom-bar icon and starts the about-us load that fills the
 * drawer's social link buttons. It then registers the push player ID for a logged-in user and,
 * depending on session flags, either shows a one-off feature dialog or tags the user. The
 * loadFailed flag is shared by loadAboutUs and onResume, so a failed load is retried each time the
 * screen resumes. onDestroy disposes both running subscriptions.
 */
package com.ixvadex.cablevision.features.home

import app.dto.AboutUsDTO
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.data.AppContentApi
import app.di.AppErrorObserver
import app.di.BaseActivity
import app.channels.ChannelsViewModel
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.onesignal.m3_2
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.exception.AppException
import app.error.AppExceptionFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.home.MainMenuItemListener
import app.home.NavigationListener
import app.home.RenewMenuItemListener
import distributors.DistributorsViewModel as MainViewModel
import navigation.BottomNavDestinationListener
import navigation.BottomNavItemListener
import navigation.NavDestinationListener
import navigation.NavItemSelectedListener
import app.session.OrderRecord as Session
import api.usecase.ApiUseCase as GetAboutUsDTO
import app.observer.MapViewModelFactory as ViewModelFactory
import androidx.lifecycle.ViewModelLazy
import java.lang.ref.WeakReference
import javax.inject.Inject

class MainActivity : BaseActivity() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * The view-model lazies read this factory only when first accessed, so reading them before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var api: AppContentApi

    @Inject
    lateinit var getAboutUs: GetAboutUsDTO

    @Inject
    lateinit var appExceptionFactory: AppExceptionFactory
    /**
     * Holds the push-registration subscription from onCreate so onDestroy can dispose it; stays
     * null when no registration was started.
     */
    private var disposable: Disposable? = null

    /**
     * Plain up navigation on the main nav host, without the drawer-aware configuration that
     * onOptionsItemSelected builds.
     */
    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_host_main).navigateUp()

    /**
     * True after the last about-us load failed; it skips the loading spinner on the retry and
     * makes onResume load again.
     */
    private var loadFailed = false

    /**
     * Does nothing unless the session reports a paid user; onCreate calls it only when the
     * cancellable-session dialog is not shown.
     */
    fun tagUserForPush() {
        if (session.isPaid()) {
            m3_2.f(true)
        }
    }

    /**
     * Fetches the about-us data and shows or hides the five drawer social buttons from it.
     * Example: on the first call loadFailed is false, so content is hidden behind the spinner; if
     * that fails, loadFailed becomes true and the next onResume reloads while the current content
     * stays visible.
     */
    private fun loadAboutUs() {
        if (!loadFailed) {
            loadingLayout?.hideContent()
            loadingLayout?.loadingView?.setLoadingVisible(true)
        }
        // Both callbacks end with showContent, so the spinner is cleared whether the request
        // succeeds or fails.
        getAboutUs.execute(Unit, object : AppErrorObserver<AboutUsDTO>(appExceptionFactory) {
            override fun onSuccess(aboutUs: AboutUsDTO) {
                val naviView: NavigationView = findViewById(R.id.navigationView)!!
                findViewById<ImageButton>(R.id.fbButton)!!.apply {
                    val url = aboutUs.facebookUrl
                    val listener = FacebookLinkListener(this@MainActivity)
                    // A null or empty URL removes the button with GONE; otherwise a click opens
                    // that URL through the listener. The four buttons below follow the same
                    // pattern.
                    if (!url.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        setOnClickListener { listener(url) }
                    } else {
                        visibility = View.GONE
                    }
                }
                findViewById<ImageButton>(R.id.linkedInButton)!!.apply {
                    val url = aboutUs.linkedInUrl
                    val listener = LinkedInLinkListener(this@MainActivity)
                    if (!url.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        setOnClickListener { listener(url) }
                    } else {
                        visibility = View.GONE
                    }
                }
                findViewById<ImageButton>(R.id.instagramButton)!!.apply {
                    val url = aboutUs.instaUrl
                    val listener = InstagramLinkListener(this@MainActivity)
                    if (!url.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        setOnClickListener { listener(url) }
                    } else {
                        visibility = View.GONE
                    }
                }
                findViewById<ImageButton>(R.id.twitterButton)!!.apply {
                    val url = aboutUs.twitterUrl
                    val listener = TwitterLinkListener(this@MainActivity)
                    if (!url.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        setOnClickListener { listener(url) }
                    } else {
                        visibility = View.GONE
                    }
                }
                findViewById<ImageButton>(R.id.youtubeButton)!!.apply {
                    val url = aboutUs.youtubeUrl
                    val listener = YoutubeLinkListener(this@MainActivity)
                    if (!url.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        setOnClickListener { listener(url) }
                    } else {
                        visibility = View.GONE
                    }
                }
                // Clearing the flag stops onResume from reloading.
                loadFailed = false
                loadingLayout?.showContent()
            }

            // On any error all five buttons are hidden, so no link from an earlier successful load
            // stays clickable.
            override fun onAppError(e: AppException) {
                val naviView: NavigationView = findViewById(R.id.navigationView)!!
                findViewById<ImageButton>(R.id.fbButton)!!.visibility = View.GONE
                findViewById<ImageButton>(R.id.linkedInButton)!!.visibility = View.GONE
                findViewById<ImageButton>(R.id.instagramButton)!!.visibility = View.GONE
                findViewById<ImageButton>(R.id.twitterButton)!!.visibility = View.GONE
                findViewById<ImageButton>(R.id.youtubeButton)!!.visibility = View.GONE
                loadFailed = true
                loadingLayout?.showContent()
            }
        })
    }

    /**
     * Both view models are scoped to this activity's ViewModelStore and created by the injected
     * factory on first access.
     */
    val mainViewModel: Lazy<MainViewModel> = ViewModelLazy(MainViewModel::class, { viewModelStore }, { viewModelFactory })
    val menuViewModel: Lazy<ChannelsViewModel> = ViewModelLazy(ChannelsViewModel::class, { viewModelStore }, { viewModelFactory })

    var startDestination: Int = R.id.homeFragment
    /**
     * Needs the layout inflated in onCreate; before that findViewById returns null and the !!
     * throws.
     */
    fun openDrawer() = findViewById<DrawerLayout>(R.id.drawerLayout)!!.open()
    var selectedItemId: Int? = null
    /**
     * Collects the item IDs of every bottom-bar menu entry in menu order, once, on first access;
     * NONE skips locking, so read it only from the main thread and only after onCreate has
     * inflated the layout.
     */
    val visibleNavIds: Lazy<List<Int>> = lazy(LazyThreadSafetyMode.NONE) {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.menu.run {
            (0 until size()).map { index ->
                this@run.getItem(index).itemId
            }
        }
    }

    /**
     * Back first closes an open start drawer and only otherwise falls through to the default back
     * handling.
     */
    override fun onBackPressed() = when {
        findViewById<DrawerLayout>(R.id.drawerLayout)!!.isDrawerOpen(Gravity.START) -> {
            findViewById<DrawerLayout>(R.id.drawerLayout)!!.close()
        }
        else -> {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

                // Every findViewById below depends on this layout being inflated first.
                inflateLayout(R.layout.activity_main, 0, true, false)
                val toolbar = findViewById<Toolbar>(R.id.drawerToolbar)!!
                setSupportActionBar(toolbar)

                val naviView: NavigationView = findViewById(R.id.navigationView)!!
                // A null tint list keeps the drawer menu icons in their own colours.
                naviView.itemIconTintList = null
                val navController = findNavController(R.id.nav_host_main)
                val layout = findViewById<DrawerLayout>(R.id.drawerLayout)!!
                // With the drawer in the configuration, the graph's start destination counts as
                // top level and shows the drawer icon instead of an up arrow.
                setupActionBarWithNavController(navController, AppBarConfiguration(navController.graph, layout))


                val navigationView = findViewById<NavigationView>(R.id.navigationView)!!

                // Drawer item clicks go through NavItemSelectedListener, which also receives a
                // MainMenuItemListener bound to this activity.
                navigationView.setNavigationItemSelectedListener(
                    NavItemSelectedListener(
                        navController,
                        navigationView,
                        MainMenuItemListener(this)
                    )
                )
                // Three destination listeners are registered here and below; every destination
                // change notifies all of them.
                navController.addOnDestinationChangedListener(
                    NavDestinationListener(
                        navigationView
                    )
                )
                navController.addOnDestinationChangedListener(NavigationListener(this))

                val myAccountButton =
                    navigationView.getHeaderView(0).findViewById<MaterialButton>(R.id.myAccountButton)!!
                // Shown only for a trackable session; INVISIBLE rather than GONE keeps the
                // button's space in the header.
                myAccountButton.visibility = if (session.isTrackable()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                myAccountButton.setOnClickListener {
                    findNavController(R.id.nav_host_main).navigate(R.id.dashboardFragment)
                }

                val bottomNavView = findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!

                // Bottom-bar selections go through BottomNavItemListener, which also receives a
                // RenewMenuItemListener bound to this activity.
                bottomNavView.setOnItemSelectedListener(
                    BottomNavItemListener(
                        RenewMenuItemListener(this),
                        navController
                    )
                )
                // The listener gets the bottom bar only through a weak reference, so it does not
                // by itself keep the view alive.
                navController.addOnDestinationChangedListener(
                    BottomNavDestinationListener(WeakReference(bottomNavView), navController)
                )

                // Once a reselect listener is set, tapping the already selected tab no longer
                // reaches the item-selected listener, so reselection does nothing.
                findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
                    .setOnNavigationItemReselectedListener { }
                findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.itemIconTintList = null

                // Resize the icon of the second bottom navigation item
                val bottomView = findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
                // Assumes the bar's first child is its menu view; the cast throws otherwise.
                val menuView = bottomView.getChildAt(0) as BottomNavigationMenuView
                // Index 1 is the second item; if it is missing, the safe calls below skip the
                // resize.
                val parentView = menuView.getChildAt(1)

                parentView?.findViewById<View>(R.id.icon)?.apply {

                    val layoutParams = layoutParams
                    // Width and height both become spacing_large, and spacing_tiny is added as
                    // bottom padding.
                    val size = this@MainActivity.resources.getDimensionPixelSize(R.dimen.spacing_large)
                    val paddingBottom = this@MainActivity.resources.getDimensionPixelSize(R.dimen.spacing_tiny)

                    layoutParams?.height = size
                    layoutParams?.width = size

                    // Reassigning the params is what applies the new size to the icon.
                    setLayoutParams(layoutParams)
                    setPadding(0, 0, 0, paddingBottom)

                }


                // Runs once here; later calls come only from onResume after a failure.
                loadAboutUs()

                // Registration needs a logged-in user and a non-empty player ID; the phone falls
                // back to an empty string when missing.
                session.getUser()?.also {
                    val playerId = m3_2.r()?.a
                    if (!playerId.isNullOrEmpty()) {
                        // The request runs on the IO scheduler and delivers on the main thread;
                        // its result and any error are ignored.
                        disposable = api.setUserPush(
                            playerId,
                            session.getUser()?.phone ?: ""
                        ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ }, { })
                    }
                }

                // A cancellable session shows the new-feature dialog, and only the other branch
                // tags the user for push.
                if (session.isCancellable()) {
                    val dialogView =
                        layoutInflater.inflate(R.layout.dialog_new_feature, FrameLayout(this), false)
                    var dialog =
                        MaterialAlertDialogBuilder(this).apply {
                            setView(dialogView)
                            // Cancelling the dialog, for example with back, finishes the whole
                            // activity.
                            setOnCancelListener {
                                finish()
                            }
                        }.show()
                    dialogView.findViewById<TextView>(R.id.messageText)!!.text =
                        getString(R.string.new_autorenewal_section__mesage)
                    // Dismisses the dialog first, then opens the auto-renewal screen.
                    dialogView.findViewById<MaterialButton>(R.id.takeMeThereButton)!!
                        .setOnClickListener {
                            dialog.dismiss()
                            findNavController(R.id.nav_host_main).navigate(R.id.autoRenewalFragment)
                        }
                    // Runs right after the dialog is shown, before the user has reacted to it.
                    session.resetFields()
                } else tagUserForPush()


            }


    /**
     * Disposes both the about-us use case and the push subscription so their callbacks do not run
     * against a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        getAboutUs.dispose()
        disposable?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button uses a drawer-aware configuration: at a top-level
            // destination it opens the drawer, elsewhere it navigates up.
            android.R.id.home -> {
                val navController = findNavController(R.id.nav_host_main)
                val layout: DrawerLayout = findViewById(R.id.drawerLayout)!!
                val appBarConfiguration = AppBarConfiguration(navController.graph, layout)
                navController.navigateUp(appBarConfiguration)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, but loadFailed starts false, so that first
        // resume does not load twice. Example: the load fails, the user leaves and returns,
        // onResume sees true and retries.
        if (loadFailed) {
            loadAboutUs()
        }
    }

}
