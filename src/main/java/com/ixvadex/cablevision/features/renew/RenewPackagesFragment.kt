/*
 * Shows a package renewal screen: it fills a set of section holders from an account packages
 * response and sends the user's selections back as a renewal request. onActivityCreated wires
 * observers on the activity-scoped RenewBasketViewModel, attaches the current layout to the lazily
 * built state holder, runs each holder, and then starts loading receivers and packages. bindState
 * takes a response, stores it on the state holder and visits each holder in turn, inflating rows
 * and attaching listeners that write the user's choices into that same state holder.
 * updateSelectedReceiver then sends the state holder's current renewables, duration, receivers and
 * IPTV accounts to renew.
 */
package com.ixvadex.cablevision.features.renew

import account.ViewClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.di.ClickHandler
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.di.BaseFragment
import app.renew.basket.PackageCheckListener
import app.receiver.ReceiverSectionHolder
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import app.extensions.observeResource as observe
import app.observer.observeEvent
import extensions.setTextOrGone
import app.api.response.SubscriptionInfo as ReceiverInfo
import app.api.response.AccountPackagesResponse
import app.renew.basket.BasketButtonVisibilityHandler as BasketCountObserver
import renewal.CheckoutEventHandler
import app.renew.basket.IptvChangeHandler
import app.renew.basket.PackagesStateHolder as IptvPurchaseViewModel
import app.renew.basket.PackagesStateHolder.IptvCountHolder as ChannelHolder
import app.renew.basket.PackagesStateHolder.DurationHolder as DurationGroupHolder
import app.renew.basket.PackagesStateHolder.IptvAccountHolder as IptvHolder
import app.renew.basket.PackagesStateHolder.PackagesHolder as PackageGroupHolder
import app.renew.basket.PackagesStateHolder.ReceiversHolder as ReceiverGroupHolder
import app.renew.basket.PackagesStateHolder.UnusedHolder as ReceiverSelectionHolder
import app.renew.basket.PackagesStateHolder.TotalPriceHolder
import app.renew.basket.ReceiversChangeHandler
import java.lang.ref.WeakReference
import app.renew.basket.ReceiversLoadedHandler as ReceiversObserver
import app.renew.basket.RenewBasketViewModel
import app.renew.basket.NotifyInstallActivityAction as RenewErrorHandler
import app.renew.basket.DisableCheckoutAction as RenewLoadingHandler
import app.renew.basket.RenewPackagesCallback
import app.renew.basket.CheckoutResultHandler2 as RenewRetryHandler
import app.renew.basket.CheckoutResultHandler2 as RenewSuccessHandler
import app.renew.basket.ReceiversUpdateHandler as SubscriptionObserver
import app.packages.ui.AdditionalReceiverState
import app.packages.ui.IPTVAccountState
import app.session.OrderRecord
import app.observer.template as observeResource
import app.observer.MapViewModelFactory

/**
 * The state holder is built lazily from the fragment's view, and the basket view model is shared
 * across the activity. session and viewModelFactory are read from onActivityCreated onward, so
 * they must be assigned before that point.
 */
class RenewPackagesFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun bindState (fragment: RenewPackagesFragment, info: AccountPackagesResponse?) {
            with(fragment.iptvPurchaseViewModel) {
                // The response is stored before the loop runs. updateSelectedReceiver later uses
                // it as the sign that a renewal can be sent.
                subscription = info
                for (r in holders) {
                    when (r) {
                        is ReceiverSelectionHolder -> {
                            val packages = subscription?.listAdditionalReceivers ?: listOf()
                            r.receiverNumberIds = packages
                            val receivers = packages.map { o ->
                                AdditionalReceiverState(
                                    o.receiverId,
                                    o.packages.map { p ->
                                        AdditionalReceiverState.PackageState(
                                            p.isChecked == true,
                                            p.packageId
                                        )
                                    }
                                )
                            }
                            // Sections of this type cannot be bound
                            throw NullPointerException()
                        }
                        is ReceiverGroupHolder -> {
                            // The title, the receiver list and a derived state list are all taken
                            // from the same response so the section and its states stay in step.
                            val title = subscription?.title4
                            val packages = subscription?.listAdditionalReceivers ?: listOf()
                            r.packages = packages
                            // Builds one state per receiver and marks a package checked only when
                            // isChecked is exactly true. A null value therefore counts as
                            // unchecked.
                            r.receivers = packages.map { o ->
                                AdditionalReceiverState(
                                    o.receiverId,
                                    o.packages.map { p ->
                                        AdditionalReceiverState.PackageState(
                                            p.isChecked == true,
                                            p.packageId
                                        )
                                    }
                                )
                            }
                            // When get() returns null, only r.packages and r.receivers change. The
                            // section is shown only if at least one receiver exists and is hidden
                            // otherwise.
                            r.get()?.let { v ->
                                if (r.packages.isNotEmpty()) {
                                    v.visibility = View.VISIBLE
                                    v.findViewById<TextView>(R.id.titleText)?.text = title
                                    // Each bind wraps the section in a new holder behind a weak
                                    // reference. The change handler gets the state holder, so
                                    // edits go back into shared state.
                                    v.findViewById<LinearLayout>(R.id.additionalReceiversSection)
                                        .let { ReceiverSectionHolder(WeakReference(it)) }
                                        .createAdditionalReceiversHolder()
                                        .bindReceivers(
                                            r.packages,
                                            r.receivers,
                                            ReceiversChangeHandler(this)
                                        )
                                } else {
                                    v.visibility = View.GONE
                                }
                            }
                        }
                        is IptvHolder -> {
                            val title = subscription?.iptvTitle
                            val accounts = subscription?.listIptvAccounts ?: listOf()
                            // The accounts and their per-account package states are stored before
                            // any view work, so the data is there even with no view.
                            r.iptvAccounts = accounts
                            r.iptvStates = accounts.map {
                                IPTVAccountState(
                                    it.username,
                                    it.packages.map { p -> IPTVAccountState.PackageState(p.packageId, p.isChecked) }
                                )
                            }
                            // The IPTV section is visible only when at least one account exists.
                            // Its change handler, like the receivers one, writes into the state
                            // holder.
                            r.get()?.let { v ->
                                if (r.iptvAccounts.isNotEmpty()) {
                                    v.visibility = View.VISIBLE
                                    v.findViewById<TextView>(R.id.titleText)?.text = title
                                    v.findViewById<LinearLayout>(R.id.iptvSection)
                                        .let { ReceiverSectionHolder.IptvReceiversHolder(WeakReference(it)) }.bindIptvAccounts(
                                            r.iptvAccounts,
                                            r.iptvStates,
                                            IptvChangeHandler(
                                                this
                                            )
                                        )
                                } else {
                                    v.visibility = View.GONE
                                }
                            }
                        }
                        is ChannelHolder -> {
                            val title = subscription?.title2
                            val subtitle = subscription?.subTitle1
                            // This section only sets two texts and keeps no data on the holder.
                            r.let {
                                it.get()?.let { v ->
                                    v.findViewById<TextView>(R.id.numberOfTVsText).text = title
                                    v.findViewById<TextView>(R.id.numberOfTVsSubtitleText).text =
                                        subtitle
                                }
                            }
                        }
                        is PackageGroupHolder -> {
                            val title = subscription?.title1
                            r.let { h ->
                                val packages = subscription?.listRenewables ?: listOf()
                                // The renewables are kept on the group holder so the check
                                // listeners and later renewal work from the same list.
                                h.packageItems = packages
                                h.get()?.let { v ->
                                    v.findViewById<TextView>(R.id.titleText)?.text = title
                                    // The rows are cleared first, so binding again rebuilds one
                                    // row per renewable instead of adding duplicates.
                                    v.findViewById<LinearLayout>(R.id.checkboxesLayout).removeAllViews()
                                    packages.forEachIndexed { index, accountRenewable ->
                                        val layout = v.findViewById<LinearLayout>(R.id.checkboxesLayout)
                                        val item = LayoutInflater.from(layout.context)
                                            .inflate(
                                                R.layout.layout_holder_choose_packages_advanced_item,
                                                layout,
                                                false
                                            )
                                            .apply {
                                                // The row tag is the item's position in packages.
                                                // For example, the third renewable's row gets tag 2.
                                                tag = index
                                                findViewById<CheckBox>(R.id.packageCheckBox).isEnabled = accountRenewable.isEnabled
                                                findViewById<CheckBox>(R.id.packageCheckBox).isChecked = accountRenewable.isChecked
                                                // Only a checked radio item records selectedId. If
                                                // items 0 and 2 are both checked radio items,
                                                // selectedId ends up with item 2's packageId,
                                                // because the later item overwrites it.
                                                if (accountRenewable.isRadio && accountRenewable.isChecked) {
                                                    h.selectedId = accountRenewable.packageId
                                                }
                                                // The listener gets the full list, this row, the
                                                // item, the state holder and the group holder, so
                                                // one checkbox change can act on the other rows.
                                                findViewById<CheckBox>(R.id.packageCheckBox)
                                                    .setOnCheckedChangeListener(
                                                        PackageCheckListener(
                                                            packages,
                                                            this,
                                                            accountRenewable,
                                                            this@with,
                                                            h
                                                        )
                                                    )
                                                findViewById<TextView>(R.id.packageNameText).text = accountRenewable.packageName
                                                findViewById<TextView>(R.id.packageExpiryText).text = accountRenewable.expiryDate
                                                // A null note leaves packageNote with whatever text
                                                // the inflated layout already had.
                                                accountRenewable.notes?.run {
                                                    findViewById<TextView>(R.id.packageNote).text = this
                                                }
                                                findViewById<TextView>(R.id.packageRenewalText).text =
                                                    context.getString(
                                                        R.string.renewal_days_format,
                                                        accountRenewable.renewalDays
                                                    )
                                            }
                                        v.findViewById<LinearLayout>(R.id.checkboxesLayout).addView(item)
                                    }
                                }
                            }
                        }
                        is DurationGroupHolder -> {
                            val title = subscription?.title3
                            r.let { h ->
                                val durations = subscription?.listDuration ?: listOf()
                                h.durations = durations
                                // The ids are cached so the removal pass below can test membership
                                // without rereading the durations.
                                h.durationIds = h.durations.map { it.durationId }
                                h.get()?.let { v ->
                                    v.findViewById<TextView>(R.id.titleText)?.text = title
                                    val durationsSection = v.findViewById<LinearLayout>(R.id.durationsSection)
                                    // The loop walks backwards so removing a child does not shift
                                    // the indices still to be visited. A null child ends the whole
                                    // view block for this holder, which also skips the add loop.
                                    for (i in durationsSection.childCount - 1 downTo 0) {
                                        val child = durationsSection.getChildAt(i) ?: return@let
                                        // A child whose tag is not a Long is treated as -1L and
                                        // removed, unless some duration has that id. For example,
                                        // a row tagged 5L stays only if durationIds contains 5.
                                        val durationId = (child.tag as? Long) ?: -1L
                                        if (!h.durationIds.contains(durationId)) {
                                            v.findViewById<LinearLayout>(R.id.durationsSection)
                                                .removeView(child)
                                        }
                                    }

                                    for (duration in h.durations) {
                                        val layout = v.findViewById<LinearLayout>(R.id.durationsSection)
                                        // An existing row with a matching tag is reused, and any
                                        // other duration is inflated and added at the end. Rows
                                        // kept from an earlier bind therefore keep their old
                                        // order.
                                        val item =
                                            layout
                                                .findViewWithTag<View>(duration.durationId)
                                                ?: LayoutInflater.from(layout.context)
                                                    .inflate(
                                                        R.layout.layout_holder_item_duration,
                                                        layout,
                                                        false
                                                    )
                                                    .apply {
                                                        tag = duration.durationId
                                                        layout.addView(this)
                                                    }
                                        with(item) {
                                            tag = duration.durationId
                                            findViewById<TextView>(R.id.option)
                                                .setTextOrGone(duration.name)
                                            findViewById<TextView>(R.id.optionText)
                                                .text =
                                                duration.subTitle
                                            findViewById<TextView>(R.id.option)
                                                .isEnabled = duration.isEnabled
                                            // The option and its text are both selected or both
                                            // cleared. A checked duration writes its id into the
                                            // state holder's duration. If several are checked the
                                            // last one wins, and if none is checked duration keeps
                                            // its previous value.
                                            if (duration.isChecked) {
                                                findViewById<TextView>(R.id.option)
                                                    ?.isSelected = true
                                                findViewById<TextView>(R.id.optionText)
                                                    ?.isSelected = true
                                                fragment.iptvPurchaseViewModel.duration = duration.durationId
                                            } else {
                                                findViewById<TextView>(R.id.option)
                                                    ?.isSelected = false
                                                findViewById<TextView>(R.id.optionText)
                                                    ?.isSelected = false
                                            }
                                            // The click handler receives the state holder and this
                                            // duration, so a tap can change the selection held in
                                            // shared state.
                                            findViewById<TextView>(R.id.option)
                                                .setOnClickListener(
                                                    ClickHandler(11, fragment.iptvPurchaseViewModel, duration)
                                                )
                                        }
                                    }
                                }
                            }
                        }
                        is TotalPriceHolder -> {
                            // Missing price texts become empty strings, so the views are cleared
                            // instead of keeping old values.
                            val header = subscription?.totalPriceTitle ?: ""
                            val taxesText = subscription?.totalPriceSubTitle ?: ""
                            val totalPrice = subscription?.totalPriceValue ?: ""
                            val newExpiryTitle = subscription?.newExpiryTitle.orEmpty()
                            val newExpiryValue = subscription?.newExpiryValue.orEmpty()
                            r.let { h ->
                                val payments = subscription?.listOfRenewals ?: listOf()
                                h.get()?.let { v ->
                                    v.findViewById<TextView>(R.id.totalPriceNewExpiryDateText)
                                        .text = "$newExpiryTitle $newExpiryValue"
                                    // The renewal rows are cleared and rebuilt with one name and
                                    // price pair per entry in listOfRenewals.
                                    v.findViewById<LinearLayout>(R.id.totalPriceRenewalsSection)
                                        .removeAllViews()
                                    for (p in payments) {
                                        val layout = v.findViewById<LinearLayout>(R.id.totalPriceRenewalsSection)
                                        val item =
                                            LayoutInflater.from(layout.context)
                                                .inflate(
                                                    R.layout.layout_holder_item_total_price_renewal,
                                                    layout,
                                                    false
                                                )
                                                .apply {
                                                    findViewById<TextView>(R.id.totalPriceRenewalText)
                                                        .text =
                                                        p.name
                                                    findViewById<TextView>(R.id.totalPriceRenewalPriceText)
                                                        .text =
                                                        p.value
                                                }
                                        v.findViewById<LinearLayout>(R.id.totalPriceRenewalsSection)
                                            .addView(item)
                                    }
                                    v.findViewById<TextView>(R.id.totalPriceHeader)
                                        .text =
                                        header
                                    v.findViewById<TextView>(R.id.totalPriceText)
                                        .text =
                                        totalPrice
                                    v.findViewById<TextView>(R.id.allTaxesIncludedText)
                                        .text =
                                        taxesText
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The activity scope lets other fragments of the same activity share this view model. The
     * factory is read on first access, so viewModelFactory must already be assigned by then.
     */
    val renewViewModel3 by activityViewModels<RenewBasketViewModel> { viewModelFactory }

    /**
     * lazy caches the holder for the fragment's lifetime, so it outlives a destroyed view. It must
     * first be used after onCreateView, because requireView throws before then.
     */
    val iptvPurchaseViewModel by lazy {
        IptvPurchaseViewModel(requireView().findViewById(R.id.contentLayout))
    }

    /**
     * session, accounts and viewModelFactory are lateinit. They must be assigned before the
     * fragment uses them, or Kotlin throws UninitializedPropertyAccessException. session is first
     * read in onActivityCreated, and viewModelFactory on first access to renewViewModel3.
     */
    lateinit var session: OrderRecord

    lateinit var accounts: List<ReceiverInfo>

    lateinit var viewModelFactory: MapViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This enables onCreateOptionsMenu and onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_renew_packages, menu)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater.context, R.layout.fragment_renew_packages, 0, true)
    }

    /**
     * The order matters: observers and the state callback are set up first, the layout is attached
     * and each holder is run, and the loads start last, so their results reach observers that
     * already exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observe(renewViewModel3.receiversState, ReceiversObserver(this))
        observe(renewViewModel3.packagesState, SubscriptionObserver(this))
        observeResource(
            renewViewModel3.renewResultState,
            RenewLoadingHandler(this),
            RenewSuccessHandler(this),
            RenewErrorHandler(this),
            RenewRetryHandler(this)
        )
        observeEvent(renewViewModel3.checkoutEvent, CheckoutEventHandler(this))
        // basketCount is nullable, and when it is null no basket count observer is registered.
        renewViewModel3.basketCount?.observe(viewLifecycleOwner, Observer(BasketCountObserver(this)))
        // The callback is assigned before the holders run, so any state change they trigger can
        // already reach it.
        iptvPurchaseViewModel.onStateChanged = RenewPackagesCallback(this)
        // The kept holders are set on this view's layout, so a rebuilt view is filled again.
        iptvPurchaseViewModel.layoutRef = WeakReference(requireView().findViewById(R.id.contentLayout))
        iptvPurchaseViewModel.holders.forEach {
            it.execute()
        }
        requireView().findViewById<MaterialButton>(R.id.checkoutButton).setOnClickListener(ViewClickHandler(15, this))
        // The basket button appears only when the session has a non-empty basketId. onResume
        // repeats this check so the button matches the session again when the screen comes back.
        if (session.basketId.isNotEmpty()) {
            requireView().findViewById<MaterialButton>(R.id.basketButton).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.basketButton).setOnClickListener {
                openBasket()
            }
        } else {
            requireView().findViewById<MaterialButton>(R.id.basketButton).visibility = View.GONE
        }
        // basketId is cleared before both loads. Within this file, only openBasket sets it again,
        // from the session.
        renewViewModel3.basketId = ""
        renewViewModel3.loadReceivers()
        renewViewModel3.loadPackages()
    }

    fun openBasket () {
        // The id is assigned before the basket is shown. If the host activity is not
        // InstallPackagesActivity, only the id changes.
        renewViewModel3.basketId = session.basketId
        (activity as? InstallPackagesActivity)?.showBasket()
    }

    fun updateSelectedReceiver (receiverInfo: ReceiverInfo) {
        // The receiver's accountId is stored in the session's timestamp field, and the header
        // shows the receiver's name and serial number.
        session.timestamp = receiverInfo.accountId
        requireView().findViewById<TextView>(R.id.selectedReceiverName).text = receiverInfo.accountName
        requireView().findViewById<TextView>(R.id.selectedReceiverNumber).text = receiverInfo.serialNumber

        // No request is sent until a response has been stored by bindState. After that, each
        // receiver change resends the current renewables, duration, receivers and IPTV accounts.
        if (iptvPurchaseViewModel.subscription != null) {
            renewViewModel3.renew(
                iptvPurchaseViewModel.renewables,
                iptvPurchaseViewModel.duration,
                iptvPurchaseViewModel.receivers,
                iptvPurchaseViewModel.iptvAccounts
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The weak reference is cleared so the state holder stops pointing at the destroyed view.
        // The next onActivityCreated attaches a new one.
        iptvPurchaseViewModel.layoutRef.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only autoRenewAction is consumed by returning true. Every other item returns false so
        // other handlers can take it.
        return when (item.itemId) {
            R.id.autoRenewAction -> {
                onAutoRenewSelected()
                return true
            }
            else -> false
        }
    }

    private fun onAutoRenewSelected() {
        // The install intent is started only from inside the requireAccount block, using the
        // current activity as the context.
        requireAccount(session) {
            startActivity(InstallPackagesActivity.IntentLauncher.installIntent(requireActivity()))
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The item uses a custom action view, and clicks on an action view do not reach
        // onOptionsItemSelected, so the same handler is attached here directly.
        menu.findItem(R.id.autoRenewAction)?.actionView?.run {
            findViewById<ImageView>(R.id.image)?.setImageResource(R.mipmap.ic_nav_manage_auto_renewal)
            findViewById<TextView>(R.id.text)?.setText(R.string.auto_renewal)
            setOnClickListener {
                onAutoRenewSelected()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (session.basketId.isNotEmpty()) {
            requireView().findViewById<MaterialButton>(R.id.basketButton).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.basketButton).setOnClickListener {
                openBasket()
            }
        } else {
            requireView().findViewById<MaterialButton>(R.id.basketButton).visibility = View.GONE
        }
    }

    override fun onScreenReady() {
        // The toolbar title is set to an empty string once the screen is ready.
        appCompatDelegate?.setTitle("")
    }
}
