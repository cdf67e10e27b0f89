/*
 * Shows the online renewal screen, where a receiver is picked and packages are loaded and bound
 * into the layout. The toolbar opens the side menu and a menu whose call item offers phone or
 * WhatsApp and whose inbox item goes through requireLogin. onActivityCreated first runs the
 * account check. It then attaches observers to the accounts and packages LiveData and wires the
 * next and chat buttons. Last, it starts one task per LiveData, so each load publishes into the
 * LiveData observed just above it. showSelectedReceiver writes the chosen receiver into the
 * injected session and the two text views.
 */
package com.ixvadex.cablevision.features.renew

import account.SwitchClickListener
import app.aboutus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import android.content.Intent
import app.di.ClickHandler2
import com.ixvadex.cablevision.features.chat.LiveChatActivity
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import app.di.BaseFragment
import app.di.LiveUseCaseTask
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_renew_online.*
import app.observer.observe
import app.extensions.observeOnView as observeWithView
import android.view.MenuItem
import app.observer.MapViewModelFactory
import app.renew.basket.PackagesBinder
import app.renew.basket.PackagesViewModel
import app.renew.basket.PaymentRequestFallback
import app.renew.basket.PaymentRetryAction
import app.renew.basket.ReceiversLoadedHandler2
import app.request.LoadSummaryUseCase
import app.api.response.SubscriptionInfo
import app.session.OrderRecord
import android.widget.ArrayAdapter
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.pkg.BuildFlags
import app.renew.basket.RenewFragmentNavigator
import app.util.CodeWordDecoder
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class RenewOnlineFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: MapViewModelFactory
    @Inject lateinit var session: OrderRecord

    /**
     * Built lazily through viewModelFactory on first access, so the injected factory must be in
     * place before onActivityCreated first reads viewModel.
     */
    private val viewModel: PackagesViewModel by viewModels { viewModelFactory }

    internal var receivers: List<SubscriptionInfo>? = null

    override fun onScreenReady() {

        with(customToolbar) {
            // An empty title leaves only the navigation icon and the menu in the toolbar.
            title = ""
            setNavigationIcon(R.mipmap.ic_nav_side_menu)
            setNavigationOnClickListener(ClickHandler(18, this@RenewOnlineFragment))
            inflateMenu(R.menu.menu_home)
            // The returned Boolean tells the toolbar whether the item was consumed.
            setOnMenuItemClickListener { onMenuItemClick(it) }
        }
    }

    /** Call offers a choice of phone or WhatsApp; the inbox needs a signed-in user. */
    private fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.callAction -> {
            // With no activity attached nothing is shown, but the click still counts as handled.
            activity?.let { context ->
                val choices = ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item,
                    listOf(getString(R.string.call), getString(R.string.whatsapp)))
                // The list order fixes the index passed to onCallChoice: 0 is call and 1 is
                // WhatsApp. Cancel has no listener and only dismisses.
                MaterialAlertDialogBuilder(context)
                    .setAdapter(choices) { _, which -> onCallChoice(which) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            true
        }
        R.id.inboxAction -> {
            requireLogin(session, RenewFragmentNavigator(this))
            true
        }
        else -> false
    }

    private fun onCallChoice(which: Int) {
        // Only index 0 places a call. Any other index, which here can only be 1, opens WhatsApp.
        if (which == 0) {
            CodeWordDecoder.call(this)
        } else {
            // Any exception from opening WhatsApp, not only a missing app, ends in the same
            // install snackbar.
            try {
                BuildFlags.openWhatsApp(this, getString(R.string.whatsapp_number))
            } catch (e: Exception) {
                showSnackbar(getString(R.string.please_install_whatsapp))
            }
        }
    }

    /**
     * Stores the receiver's accountId in session.timestamp and shows its name and serial number.
     * It uses synthetic view references, so it needs the view to exist.
     */
    fun showSelectedReceiver(receiver: SubscriptionInfo) {
        session.timestamp = receiver.accountId
        selectedReceiverName.text = receiver.accountName
        selectedReceiverNumber.text = receiver.serialNumber
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The lambda starts the renew intent of InstallPackagesActivity, and only while the
        // fragment still has an activity.
        requireAccount(session) {
            activity?.let {
                startActivity(InstallPackagesActivity.IntentLauncher.renewIntent(it))
            }
        }

        observe(viewModel.accountsLiveData, ReceiversLoadedHandler2(this))

        // Unlike the accounts observer, this one is tied to the packagesLayout view and binds
        // through PackagesBinder.
        observeWithView(viewModel.packagesLiveData, R.id.packagesLayout, PackagesBinder(this))

        nextButton.setOnClickListener(ClickHandler2(21, this))
        chatButton.setOnClickListener(SwitchClickListener(20, this))

        // The accounts load takes no input (Unit) and publishes into accountsLiveData.
        // PaymentRetryAction is its retry action.
        LiveUseCaseTask(
            viewModel.getAccounts,
            Unit,
            viewModel.accountsLiveData,
            viewModel.appExceptionFactory,
            PaymentRetryAction(viewModel)
        ).execute()
        // Params(false) is passed to the packages load. Its results go to packagesLiveData, with
        // PaymentRequestFallback as its retry action.
        LiveUseCaseTask(
            viewModel.getPackages,
            LoadSummaryUseCase.Params(false),
            viewModel.packagesLiveData,
            viewModel.appExceptionFactory,
            PaymentRequestFallback(viewModel)
        ).execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createContentView(inflater.context, R.layout.fragment_renew_online, 0, true)


    companion object {
        const val DEFAULT_FLAGS = 0
    }


}
