/*
 * Shows the auto-renewal screen and keeps its package choices in step with the view model.
 * onCreateView inflates the layout, and onActivityCreated subscribes handlers to the view model's
 * streams, attaches the current contentLayout to the PackageSelectionController, runs its sections
 * and starts loading accounts. bindState pushes a RenewalsPage into every controller section: it
 * updates the section's data first, then rebuilds that section's view when one is found by tag in
 * the container. Row listeners write choices back into the controller, and onReceiverSelected
 * resubmits the current choice through submitRenewal. onDestroyView clears the weak container
 * reference, so later binds update section data but skip view work.
 */
package app.renew.basket

import app.aboutus.ClickHandler as ViewClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di.ClickHandler
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.response.RenewalsPage
import app.api.response.SubscriptionInfo
import app.di.BaseFragment
import app.di.LiveUseCaseTask
import app.di.MultiActionClickListener
import app.di2.Resource
import app.receiver.ReceiverSectionHolder
import app.observer.MapViewModelFactory
import app.packages.ui.AdditionalReceiverState
import app.packages.ui.IPTVAccountState
import app.session.OrderRecord
import app.ui.observeWithCallbacks
import app.renew.basket.AdditionalReceiversStateListener as AdditionalReceiversListener
import app.renew.basket.IptvStateChangeHandler as IptvAccountsListener
import androidx.fragment.app.viewModels as viewModel
import java.lang.ref.WeakReference
import app.observer.observeEvent
import app.extensions.observeResource
import app.extensions.observeOnView as observeResourceIn
import app.extensions.observeResource as observeState
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import java.text.SimpleDateFormat
import java.util.Locale

class AutoRenewalFragment : BaseFragment() {
    /**
     * Created on first access of viewModel through viewModelFactory, so the lateinit factory must
     * be assigned before anything reads viewModel.
     */
    private val viewModelLazy = viewModel<RenewPackagesViewModel> { viewModelFactory }
    /**
     * Must be assigned before onReceiverSelected runs, because that method writes the chosen
     * receiver's accountId into session.timestamp.
     */
    lateinit var session: OrderRecord
    var receivers: List<SubscriptionInfo>? = null
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * Built on first use and kept for the fragment's lifetime, so the same controller and its
     * sections outlive each recreated view.
     */
    private val adapterLazy = lazy {
        // requireView() means the adapter must not be touched before onCreateView returns; each
        // new view's contentLayout is set on it in onActivityCreated.
        PackageSelectionController(requireView().findViewById<LinearLayout>(R.id.contentLayout))
    }
    /**
     * DateFormatProvider builds the SimpleDateFormat on first access, so each fragment instance
     * gets its own formatter.
     */
    internal val dateFormatLazy = lazy(DateFormatProvider)
    val adapter: PackageSelectionController get() = adapterLazy.value

    val viewModel: RenewPackagesViewModel get() = viewModelLazy.value

    /**
     * The whole screen comes from fragment_auto_renewal through BaseFragment's createContentView.
     * The adapter may only be touched after this returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createContentView(inflater.context, R.layout.fragment_auto_renewal, 0, true)

    /**
     * Shows the picked receiver's name and serial number, and stores its accountId in the session.
     */
    fun onReceiverSelected(receiver: SubscriptionInfo) {
        session.timestamp = receiver.accountId
        requireView().findViewById<TextView>(R.id.selectedReceiverName).text = receiver.accountName
        requireView().findViewById<TextView>(R.id.selectedReceiverNumber).text =
            receiver.serialNumber

        // Resubmits only once bindState has stored a page in adapter.selection. A receiver picked
        // before the first page arrives changes the header and session but sends nothing.
        if (adapter.selection != null) viewModel.submitRenewal(
            adapter.renewables,
            adapter.selectedTotal,
            adapter.additionalReceivers,
            adapter.iptvAccounts,
            adapter.selectedCardId
        )
    }

    /**
     * Order matters here: observers come first, then the container and onSubmit are set, then
     * sections run, and the accounts request starts last, so results reach handlers and views that
     * already exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each handler holds this fragment and reacts to its own stream: account state, renewal
        // result inside contentLL, checkout progress (disable, enable, finish), the IPTV/currency
        // resource and one-shot order events.
        observeState(viewModel.accountsState, ReceiversVisibilityUpdater(this))
        observeResourceIn(viewModel.renewResult, R.id.contentLL, PaymentStatusHandler(this))
        observeWithCallbacks(
            viewModel.checkoutResult,
            CheckoutDisabler(this),
            CheckoutEnabler(this),
            InstallPackagesFinisher(this),
            CheckoutEnabledHandler(this)
        )
        observeResource(viewModel.iptvState, CurrencyPickerDialog(this))
        observeEvent(viewModel.orderState, PaymentResultHandler(this))
        // Points the controller at this view's contentLayout. It is replaced on every view
        // creation and cleared in onDestroyView, so sections never hold a destroyed view strongly.
        adapter.container = WeakReference(requireView().findViewById(R.id.contentLayout))
        adapter.onSubmit = BasketUpdateHandler(this)

        // Sections look up their views through the container, so they can only run after the line
        // above has set it.
        adapter.sections.forEach { it.execute() }

        // The checkout tap goes to ViewClickListener with this fragment and the action number 17.
        requireView().findViewById<MaterialButton>(R.id.checkoutButton)
            .setOnClickListener(ViewClickListener(17, this))
        // Resets the view model's orderId each time the activity is created, before the accounts
        // request starts.
        viewModel.orderId = ""
        // Runs the accounts use case with no input (Unit) and publishes into accountsState, which
        // ReceiversVisibilityUpdater observes. Errors are mapped by exceptionFactory, and
        // AccountsLoadedHandler gets the view model for follow-up work.
        LiveUseCaseTask(
            viewModel.accounts,
            Unit,
            viewModel.accountsState,
            viewModel.exceptionFactory,
            AccountsLoadedHandler(viewModel)
        ).execute()
    }

    /**
     * Publishes Loading before the request, so the iptvState observer sees the reload start before
     * any result.
     */
    fun reloadIptvState() {
        viewModel.iptvState.value = Resource.Loading()
        // Runs the currencies use case into iptvState with no completion callback; the observer
        // registered in onActivityCreated handles the outcome.
        LiveUseCaseTask(
            viewModel.currencies,
            Unit,
            viewModel.iptvState,
            viewModel.exceptionFactory,
            null
        ).execute()
    }

    /**
     * After this, container.get() returns null, so every bindState branch skips its view work
     * until onActivityCreated attaches a new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.container.clear()
    }

    /**
     * Each call is null-safe, so nothing happens when there is no appCompatDelegate.
     */
    override fun onScreenReady() {
        appCompatDelegate?.setTitle(R.string.manage_auto_renewal)
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.show()
    }

    companion object {
        const val DEFAULT_TAG = 0

        /**
         * A null state works like an empty page: every list becomes empty and the titles become
         * null or empty, so all sections are cleared. Each branch sets the section's data even
         * when its view is missing.
         */
        fun bindState(owner: AutoRenewalFragment, state: RenewalsPage?) {
            val adapter = owner.adapter
            adapter.selection = state
            // Replaced on every bind, so only the newest CreditCardPickerHandler receives
            // selection changes.
            adapter.onSelectionChanged = CreditCardPickerHandler(owner)
            adapter.sections.forEach { section ->
                when (section) {
                    is PackageSelectionController.RenewablesSection -> {
                        val title = state?.title1
                        val renewables = state?.renewables.orEmpty()
                        // The section holds the same list instance that the row listeners below
                        // write into.
                        section.renewables = renewables
                        val view = section.controller.container.get()?.findViewWithTag<View>(section)
                        if (view != null) {
                            val controller = section.controller
                            view.findViewById<TextView>(R.id.titleText)?.text = title
                            // Clears old rows so a rebind does not append duplicates.
                            view.findViewById<LinearLayout>(R.id.checkboxesLayout).removeAllViews()
                            renewables.forEachIndexed { index, renewable ->
                                val checkboxesLayout = view.findViewById<LinearLayout>(R.id.checkboxesLayout)
                                val item = LayoutInflater.from(checkboxesLayout.context).inflate(
                                    R.layout.layout_holder_choose_packages_advanced_item,
                                    checkboxesLayout,
                                    false
                                )
                                // The row index is stored as the tag; the listener reads it back
                                // to find which renewable to update.
                                item.tag = index
                                item.findViewById<CheckBox>(R.id.packageCheckBox).isEnabled =
                                    renewable.enabled
                                item.findViewById<CheckBox>(R.id.packageCheckBox).isChecked =
                                    renewable.isChecked
                                // Records the checked radio package. If several radios arrive
                                // checked, the last one wins. Without any, selectedId keeps its
                                // earlier value.
                                if (renewable.radio && renewable.isChecked) {
                                    section.selectedId = renewable.packageId
                                }
                                item.findViewById<CheckBox>(R.id.packageCheckBox).setOnCheckedChangeListener { _, isChecked ->
                                    // A radio package reports the section's checked radio as unchecked, so only the new choice stays.
                                    renewables[item.tag as Int].isChecked = isChecked
                                    // Passes the current radio choice for radio packages and -1L
                                    // otherwise. The second argument is always -1L here.
                                    controller.rebuildSelections(if (renewable.radio) section.selectedId else -1L, -1L)
                                }
                                item.findViewById<TextView>(R.id.packageNameText).text =
                                    renewable.packageName
                                item.findViewById<TextView>(R.id.packageExpiryText).text =
                                    renewable.expiryDate
                                // When notes is null, packageNote keeps whatever text the layout
                                // gives it.
                                renewable.notes?.let { notes ->
                                    item.findViewById<TextView>(R.id.packageNote).text = notes
                                }
                                item.findViewById<TextView>(R.id.packageRenewalText).text =
                                    item.context.getString(
                                        R.string.renewal_days_format, renewable.renewalDays
                                    )
                                view.findViewById<LinearLayout>(R.id.checkboxesLayout).addView(item)
                            }
                        }
                    }
                    is PackageSelectionController.DurationSection -> {
                        val title = state?.title2
                        val durations = state?.durations.orEmpty()
                        section.durations = durations
                        // Every duration id in the new page. The loop below uses this list to
                        // decide which existing rows to keep.
                        section.selectedDurations = durations.map { duration -> duration.durationId }
                        val view = section.controller.container.get()?.findViewWithTag<View>(section)
                        if (view != null) {
                            val controller = section.controller
                            view.findViewById<TextView>(R.id.titleText)?.text = title
                            // Rows are removed from the end backwards; the rows are only
                            // refreshed once every existing row has been checked
                            var index = view.findViewById<LinearLayout>(R.id.durationsSection).childCount - 1
                            while (true) {
                                // Once index passes below zero, every old row has been checked, so
                                // rows are reused or created and then refreshed.
                                if (index < 0) {
                                    for (duration in section.durations) {
                                        val durationsSection = view.findViewById<LinearLayout>(R.id.durationsSection)
                                        // Reuses a row whose tag equals the duration id; otherwise
                                        // it inflates a new row, tags it and appends it.
                                        val item = durationsSection.findViewWithTag<View>(duration.durationId)
                                            ?: LayoutInflater.from(durationsSection.context)
                                                .inflate(R.layout.layout_holder_item_duration, durationsSection, false)
                                                .also { newItem ->
                                                    newItem.tag = duration.durationId
                                                    durationsSection.addView(newItem)
                                                }
                                        item.tag = duration.durationId
                                        val option = item.findViewById<TextView>(R.id.option)
                                        option.text = duration.name
                                        item.findViewById<TextView>(R.id.optionText).text = duration.subTitle
                                        item.findViewById<TextView>(R.id.option).isEnabled = duration.enabled
                                        // A checked duration is highlighted and becomes the
                                        // controller's selectedTotal. If several are checked, the
                                        // last one in the list is kept.
                                        if (duration.checked) {
                                            item.findViewById<TextView>(R.id.option)?.isSelected = true
                                            item.findViewById<TextView>(R.id.optionText)?.isSelected = true
                                            controller.selectedTotal = duration.durationId
                                        } else {
                                            item.findViewById<TextView>(R.id.option)?.isSelected = false
                                            item.findViewById<TextView>(R.id.optionText)?.isSelected = false
                                        }
                                        // Any tap on an enabled option makes its id the
                                        // selectedTotal and rebuilds with no radio or secondary id
                                        // (-1L, -1L).
                                        item.findViewById<TextView>(R.id.option)
                                            .setOnClickListener {
                                                // The tapped duration becomes the selection and is resubmitted.
                                                controller.selectedTotal = duration.durationId
                                                controller.rebuildSelections(-1L, -1L)
                                            }
                                    }
                                    break
                                }
                                val child = view.findViewById<LinearLayout>(R.id.durationsSection)
                                    .getChildAt(index) ?: break
                                // A tag that is not a Long counts as -1L, so that row is removed
                                // unless -1 is one of the duration ids.
                                val durationId = (child.tag as? Long) ?: -1L
                                if (!section.selectedDurations.contains(durationId)) {
                                    view.findViewById<LinearLayout>(R.id.durationsSection).removeView(child)
                                }
                                index--
                            }
                        }
                    }
                    is PackageSelectionController.AdditionalReceiversSection -> {
                        val title = state?.title3
                        val receivers = state?.additionalReceivers.orEmpty()
                        section.receivers = receivers
                        val receiverIds = receivers.map { receiver -> receiver.receiverId }
                        // Seeds the selection from the page: one state per receiver, with a null
                        // isChecked treated as unchecked.
                        section.selectedReceivers = receivers.map { receiver ->
                            AdditionalReceiverState(
                                receiver.receiverId, receiver.packages.map { packageState ->
                                    AdditionalReceiverState.PackageState(
                                        packageState.isChecked ?: false, packageState.packageId
                                    )
                                })
                        }
                        val view = section.controller.container.get()?.findViewWithTag<View>(section)
                        if (view != null) {
                            // The whole section is hidden when the page has no additional
                            // receivers.
                            if (section.receivers.isNotEmpty()) {
                                view.visibility = View.VISIBLE
                                val controller = section.controller
                                view.findViewById<TextView>(R.id.titleText)?.text = title
                                val additionalReceiversSection =
                                    view.findViewById<LinearLayout>(R.id.additionalReceiversSection)
                                // A fresh holder wraps the section layout on each bind. Changes go
                                // back to the controller through AdditionalReceiversListener.
                                ReceiverSectionHolder(WeakReference(additionalReceiversSection)).createAdditionalReceiversHolder().bindReceivers(
                                    section.receivers,
                                    section.selectedReceivers,
                                    AdditionalReceiversListener(controller)
                                )
                            } else view.visibility = View.GONE
                        }
                    }
                    is PackageSelectionController.IptvAccountsSection -> {
                        val title = state?.iptvTitle
                        val accounts = state?.iptvAccounts.orEmpty()
                        section.accounts = accounts
                        val usernames = accounts.map { account -> account.username ?: "" }
                        // Seeds the per-account selection from the page, keeping each username as
                        // given, null included, together with each package's checked flag.
                        section.selectedAccounts = accounts.map { account ->
                            IPTVAccountState(
                                account.username, account.packages.map { packageState ->
                                    IPTVAccountState.PackageState(
                                        packageState.packageId, packageState.isChecked
                                    )
                                })
                        }
                        val view = section.controller.container.get()?.findViewWithTag<View>(section)
                        if (view != null) {
                            // Hidden when there are no IPTV accounts; otherwise it is shown and
                            // filled through IptvReceiversHolder.
                            if (section.accounts.isNotEmpty()) {
                                view.visibility = View.VISIBLE
                                val controller = section.controller
                                view.findViewById<TextView>(R.id.titleText)?.text = title
                                val iptvSection = view.findViewById<LinearLayout>(R.id.iptvSection)
                                ReceiverSectionHolder.IptvReceiversHolder(WeakReference(iptvSection)).bindIptvAccounts(
                                    section.accounts,
                                    section.selectedAccounts,
                                    IptvAccountsListener(controller)
                                )
                            } else view.visibility = View.GONE
                        }
                    }
                    is PackageSelectionController.TotalPriceSection -> {
                        // Missing fields become empty text rather than null.
                        val title = state?.totalPriceTitle.orEmpty()
                        val subTitle = state?.totalPriceSubTitle.orEmpty()
                        val priceValue = state?.totalPriceValue.orEmpty()
                        val newExpiryTitle = state?.newExpiryTitle.orEmpty()
                        val newExpiryValue = state?.newExpiryValue.orEmpty()
                        val renewals = state?.renewals.orEmpty()

                        val view = section.controller.container.get()?.findViewWithTag<View>(section)
                        if (view != null) {
                            view.findViewById<TextView>(R.id.totalPriceNewExpiryDateText).text =
                                "$newExpiryTitle $newExpiryValue"
                            // Clears the previous breakdown so each bind shows only the current
                            // renewals, one row each with name and value.
                            view.findViewById<LinearLayout>(R.id.totalPriceRenewalsSection).removeAllViews()
                            for (renewal in renewals) {
                                val renewalsSection =
                                    view.findViewById<LinearLayout>(R.id.totalPriceRenewalsSection)
                                val item = LayoutInflater.from(renewalsSection.context).inflate(
                                    R.layout.layout_holder_item_total_price_renewal,
                                    renewalsSection,
                                    false
                                )
                                item.findViewById<TextView>(R.id.totalPriceRenewalText).text =
                                    renewal.name
                                item.findViewById<TextView>(R.id.totalPriceRenewalPriceText).text =
                                    renewal.value
                                view.findViewById<LinearLayout>(R.id.totalPriceRenewalsSection).addView(item)
                            }

                            view.findViewById<TextView>(R.id.totalPriceHeader).text = title
                            view.findViewById<TextView>(R.id.totalPriceText).text = priceValue
                            view.findViewById<TextView>(R.id.allTaxesIncludedText).text = subTitle
                        }
                    }
                    is PackageSelectionController.CreditCardSection -> {
                        val cards = state?.creditCards.orEmpty()
                        section.cards = cards
                        val view = section.controller.container.get()?.findViewWithTag<View>(section)
                        if (view != null) {
                            val controller = section.controller
                            // Takes the first card flagged selected; a null flag counts as not
                            // selected.
                            val selectedCard = section.cards.find { card -> card.isSelected == true }

                            if (selectedCard != null) {
                                // When the brand has no icon resource, the image is cleared
                                // instead of showing an old icon.
                                selectedCard.getCardBrandIcon()?.let { icon ->
                                    view.findViewById<ImageView>(R.id.image).setImageResource(icon)
                                } ?: view.findViewById<ImageView>(R.id.image).setImageDrawable(null)
                                view.findViewById<TextView>(R.id.number).text = selectedCard.cardNumber
                            } else {
                                view.findViewById<ImageView>(R.id.image).setImageDrawable(null)
                                // With no selected card, the row offers to proceed with a new
                                // card.
                                view.findViewById<TextView>(R.id.number).setText(R.string.proceed_with_new_card)
                            }

                            // This becomes null when no card is selected; onReceiverSelected
                            // passes this value to submitRenewal.
                            controller.selectedCardId = selectedCard?.cardId

                            // The row and the arrow both forward taps with the action number 10,
                            // the controller and this section.
                            view.findViewById<ConstraintLayout>(R.id.selectionLayout)
                                .setOnClickListener(ClickHandler(10, controller, section))
                            view.findViewById<ImageButton>(R.id.arrow)
                                .setOnClickListener(MultiActionClickListener(10, controller, section))
                        }
                    }
                }
            }
            // Cleared only after every section has been bound once.
            adapter.firstBind = false
        }

        /**
         * Used as the lazy initializer for dateFormatLazy. The pattern is 12-hour time with
         * milliseconds and an AM/PM marker, and Locale.ENGLISH keeps the marker text the same
         * whatever the device locale.
         */
        private object DateFormatProvider : () -> SimpleDateFormat {
            override fun invoke() =
                SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS aa", Locale.ENGLISH)
        }
    }

}
