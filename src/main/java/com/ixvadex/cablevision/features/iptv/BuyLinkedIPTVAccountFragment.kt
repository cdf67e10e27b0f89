/*
 * Sells a linked IPTV account through a form with username, password and nickname fields. The
 * fields are checked by a Dismisser validator that submits through SubmitPurchaseAction.
 * onViewReady builds the validator without starting it and registers observers on
 * accountViewModel's accounts, loading, packages, buy-result and buy-status streams. Only after
 * that does it start the validator, load packages and run a LiveUseCaseTask that fills
 * accountsResult. A note stored in the OrderRecord session turns on a basket button.
 * setSelectedNumber writes the chosen id into both the activity-shared LocationViewModel and the
 * session. It then moves to "basket" only while the current route is "buy_linked_iptv".
 * onDestroyView stops the validator.
 */
package com.ixvadex.cablevision.features.iptv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navigate
import androidx.navigation.route
import app.di.BaseFragment
import app.di.ClickHandler2
import app.di.LiveUseCaseTask
import com.ixvadex.cablevision.R
import app.validation.FormValidator as Dismisser
import app.text.TextInputUtils
import kotlinx.android.synthetic.main.fragment_buy_linked_iptv_account.*
import app.api.response.IptvAccountPackagesResponse
import app.api.response.SubscriptionInfo
import app.observer.observe
import app.extensions.observeResource as observeLoading
import app.extensions.observeResourceEvent as observeResult
import app.iptv.purchase.DisableProceedAction2
import app.iptv.purchase.EnableProceedAction2
import app.iptv.purchase.IptvPurchaseViewModel
import app.iptv.purchase.IptvStateRenderer
import app.iptv.purchase.LocationViewModel
import app.iptv.purchase.PackageLoadedHandler
import app.iptv.purchase.PurchaseAction
import app.iptv.purchase.ReceiversLoadedHandler
import app.iptv.purchase.SelectionUpdateHandler
import app.iptv.purchase.ShowIptvActivityAction
import app.iptv.purchase.SubmitPurchaseAction
import app.iptv.purchase.SuccessDialogShower
import app.observer.bindStates
import app.session.OrderRecord
import app.validation.MinLengthRule
import app.validation.NotEmptyRule
import app.observer.MapViewModelFactory
import androidx.fragment.app.activityViewModels as lazyActivityScoped
import androidx.fragment.app.viewModels as lazyFragmentScoped
import javax.inject.Inject

class BuyLinkedIPTVAccountFragment : BaseFragment() {

    /**
     * Carries the note, id and timestamp values that this screen reads and writes.
     */
    @Inject lateinit var session: OrderRecord
    @Inject lateinit var viewModelFactory: MapViewModelFactory
    val linkedAccountViewModel: LocationViewModel by lazyActivityScoped { viewModelFactory }
    val accountViewModel: IptvPurchaseViewModel by lazyFragmentScoped { viewModelFactory }
    /**
     * Created in onViewReady, started at the end of it, and stopped and cleared in onDestroyView.
     */
    var receiverDisposable: Dismisser? = null
    var providerListener: IptvAccountPackagesResponse.IptvOption? = null
    var receiverListener: IptvAccountPackagesResponse.IptvReceiver? = null
    /**
     * Reset to null by setSelectedNumber whenever an account id is chosen.
     */
    var selectedReceiverId: Long? = null
    var receiverList: List<SubscriptionInfo>? = null

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater.context, R.layout.fragment_buy_linked_iptv_account, 0, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        receiverDisposable?.stop()
        receiverDisposable = null
    }

    override fun onViewReady(view: View) {

        receivers.isEnabled = false

        val notEmptyRule = NotEmptyRule("Required")
        val minLengthRule = MinLengthRule()
        val usernameRules = listOf(notEmptyRule)
        // The password must be non-empty and also pass MinLengthRule, built with its default
        // constructor.
        val passwordRules = listOf(notEmptyRule, minLengthRule)
        val nickNameRules = listOf(notEmptyRule)
        val n = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val d = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        // Each field gets its own copy of the normal and error backgrounds
        val builder = Dismisser.Builder()
        // Copies come from the fragment's resources rather than each layout's, unlike the
        // schedule-date form.
        builder.add(TextInputUtils.validatedField(usernameLayout, usernameRules, n?.constantState?.newDrawable(resources), d?.constantState?.newDrawable(resources)))
        builder.add(TextInputUtils.validatedField(passwordLayout, passwordRules, n?.constantState?.newDrawable(resources), d?.constantState?.newDrawable(resources)))
        builder.add(TextInputUtils.validatedField(nickNameLayout, nickNameRules, n?.constantState?.newDrawable(resources), d?.constantState?.newDrawable(resources)))
        builder.onValid = SubmitPurchaseAction(this)
        // Built but not started yet; start() is called only after every observer below is
        // registered.
        receiverDisposable = Dismisser(builder)


        // ReceiversLoadedHandler receives the accounts that the LiveUseCaseTask at the end of this
        // method posts into accountsResult.
        observeResult(accountViewModel.accountsResult, ReceiversLoadedHandler(this))

        // orEmpty turns a null note into "", so a null note and an empty note both hide the basket
        // button.
        if (session.getNote().orEmpty().isNotEmpty()) {
            linkedAccountViewModel.location = session.getNote().orEmpty()
            basketButton.visibility = View.VISIBLE
            // The lambda reads location at click time. A later change to the shared view model by
            // another fragment changes what gets selected.
            basketButton.setOnClickListener { setSelectedNumber(linkedAccountViewModel.location) }
        } else
            basketButton.visibility = View.GONE
        proceedButton.setOnClickListener(ClickHandler2(12, this))

        observeLoading(accountViewModel.loadingResult, PackageLoadedHandler(this))

        bindStates(accountViewModel.packagesResult, DisableProceedAction2(this), EnableProceedAction2(this), ShowIptvActivityAction(this), IptvStateRenderer(this))

        observe(accountViewModel.buyResult, SelectionUpdateHandler(this))

        observe(accountViewModel.buyStatus, SuccessDialogShower(this))

        // Starting the validator here, after all observers exist, means its first results can
        // reach the registered handlers.
        receiverDisposable?.start()
        accountViewModel.loadPackages()
        val viewModel = accountViewModel
        // Runs getAccountsUseCase with a Unit input and delivers the result into accountsResult,
        // with exceptionFactory and PurchaseAction passed alongside.
        LiveUseCaseTask(viewModel.getAccountsUseCase, Unit, viewModel.accountsResult, viewModel.exceptionFactory, PurchaseAction(viewModel)).execute()
    }

    override fun onScreenReady() {
        appCompatDelegate?.show()
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.setTitle(R.string.buy_a_linked_cv_account)
    }

    /**
     * Stores the id in both the activity-scoped view model and the session, so other screens see
     * the same account.
     */
    fun setSelectedNumber(accountId: String) {
        linkedAccountViewModel.location = accountId
        session.setId(accountId)
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        // Navigation happens only while this screen is the current destination. For example, a
        // second tap after the controller has already moved to "basket" does not navigate again.
        if (currentDestination?.route == "buy_linked_iptv") {
            navController.navigate("basket")
        }
        selectedReceiverId = null
    }

    fun showSelectedReceiver(receiver: SubscriptionInfo) {
        // The receiver's accountId is stored in session.timestamp, and its name and serial number
        // are shown on screen.
        session.timestamp = receiver.accountId
        selectedReceiverName.text = receiver.accountName
        selectedReceiverNumber.text = receiver.serialNumber
    }
}
