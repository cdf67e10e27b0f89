/*
 * Shows a subscription calculator screen: a lazily built PackageSetupController owns a list of
 * section holders, and each CalculatorResponse from the view model is bound into the section view
 * tagged with its holder. In onActivityCreated the controller is pointed at the current layout and
 * both renewResult and renewEvents are routed into bindState. The holders are then run, the
 * state-change callback is set, and a renew request is sent. bindState stores the response as the
 * controller's summary, then fills each holder's data and views by holder type. View access goes
 * through a WeakReference that onDestroyView clears, so updates arriving without a view still
 * reach the holders' data but skip the widgets.
 */
package app.packages.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.api.response.CalculatorResponse
import app.di.BaseFragment
import app.di.ViewClickDispatcher
import app.observer.MapViewModelFactory
import androidx.fragment.app.viewModels
import app.observer.observe
import app.observer.observeEvent
import app.packages.ui.PackageSetupController.AdditionalReceiversHolder
import app.packages.ui.PackageSetupController.ChoosePackagesHolder
import app.packages.ui.PackageSetupController.DurationHolder
import app.packages.ui.PackageSetupController.IptvAccountHolder
import app.packages.ui.PackageSetupController.TotalPriceHolder
import app.packages.ui.PackageSetupController.TvCountHolder
import app.receiver.ReceiverSectionHolder
import java.lang.ref.WeakReference
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_packages_calculator.*
import kotlinx.android.synthetic.main.layout_holder_choose_packages_item.view.*
import kotlinx.android.synthetic.main.layout_holder_item_duration.view.*
import kotlinx.android.synthetic.main.layout_holder_item_total_price_renewal.view.*

class PackagesCalculatorFragment : BaseFragment() {
    // Set by injection through the setter; it must be set before viewModel is first read, because
    // the viewModels delegate asks this factory only on first access.
    @set:Inject
    lateinit var viewModelFactory: MapViewModelFactory
    // Created from the injected factory on first access and scoped to this fragment, so it
    // survives view rebuilds along with the controller.
    internal val viewModel: PackagesForRenewViewModel by viewModels { viewModelFactory }
    // Built on first access with whatever contentLayout is at that moment; because the fragment
    // can outlive its view, the same controller is reused across views, which is why layoutRef is
    // reassigned and cleared elsewhere.
    private val adapter by lazy {
        PackageSetupController(contentLayout)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The kept controller is set on this view's layout, so a rebuilt view is bound again.
        adapter.layoutRef = WeakReference(contentLayout)
        // Both the steady result and one-off events go through the same binder, so either source
        // fully redraws every section.
        observe(viewModel.renewResult, ::bindState)
        observeEvent(viewModel.renewEvents, ::bindState)
        // The change callback is set before the renew request below, so a bind triggered by that
        // request finds it in place.
        adapter.onStateChanged = SubmitRequestAction(this)
        adapter.holders.forEach { holder ->
            holder.execute()
        }
        // Click handling for the offers button is delegated to ViewClickDispatcher with this
        // fragment and a fixed id.
        goToOffersButton.setOnClickListener(ViewClickDispatcher(15, this))
        // getBoolean returns false when the key is absent, and with no arguments at all the else
        // branch also asks for false, so both missing cases request the non-IPTV renewal.
        arguments?.let { args ->
            viewModel.renew(args.getBoolean("isiptv"))
        } ?: run {
            viewModel.renew(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createContentView(inflater.context, R.layout.fragment_packages_calculator, 0, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, layoutRef.get() returns null, so later binds update holder data but leave
        // the old widgets alone.
        adapter.layoutRef.clear()
    }

    override fun onScreenReady() {
        // Toolbar setup runs only when appCompatDelegate is present; each call is skipped on null.
        appCompatDelegate?.setTitle(R.string.subscription_calculator)

        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)

        appCompatDelegate?.show()
    }

    internal fun bindState(calculator: CalculatorResponse) {
        // Reads the lazy controller once; every holder branch reads its data back from
        // adapter.summary, set on the next line.
        val adapter = this.adapter
        adapter.summary = calculator
        adapter.holders.forEach { holder ->
            when (holder) {
                is TvCountHolder -> {
                    // title1 labels the TV-count section; a null summary field leaves the text
                    // empty.
                    val items = adapter.summary?.title1
                    // A missing TV count falls back to 1.
                    val tvCount = adapter.summary?.numberOfTvs ?: 1
                    // Each section view carries its holder object as its tag, so lookup is by
                    // identity with the holder.
                    val view = holder.controller.layoutRef.get()?.findViewWithTag<View>(holder)
                    if (view != null) {
                        with(view.findViewById<TextView>(R.id.numberOfTVsText)) {
                            text = items
                            // The old count in holder.count picks the option to unselect before
                            // the new one is selected; counts outside 1–4 map to null and touch
                            // nothing. For example, count 2 and tvCount 3 unselect twoTVOption and
                            // select threeTVOption.
                            holder.count.let {
                                when (it) {
                                    1 -> R.id.oneTVOption
                                    2 -> R.id.twoTVOption
                                    3 -> R.id.threeTVOption
                                    4 -> R.id.fourTVOption
                                    else -> null
                                }
                            }?.also {
                                view.findViewById<View>(it)?.isSelected = false
                            }
                            when (tvCount) {
                                1 -> R.id.oneTVOption
                                2 -> R.id.twoTVOption
                                3 -> R.id.threeTVOption
                                4 -> R.id.fourTVOption
                                else -> null
                            }?.also {
                                view.findViewById<View>(it)?.isSelected = true
                            }
                        }
                    }
                    // Updated even when no view was found, so the holder and controller keep the
                    // newest count for the next bind.
                    holder.count = tvCount
                    holder.controller.tvCount = tvCount
                }

                is ChoosePackagesHolder -> {
                    val items = adapter.summary?.title2
                    val packages = adapter.summary?.listPackages ?: emptyList()
                    // The package list is stored before the view check, so the holder's data is
                    // current even without a view.
                    holder.items = packages
                    val view = holder.controller.layoutRef.get()?.findViewWithTag<View>(holder)
                        ?: return@forEach
                    with(view) {
                        findViewById<TextView>(R.id.titleText)?.text = items
                        with(findViewById<LinearLayout>(R.id.checkboxesLayout)) {
                            // Package rows are rebuilt from scratch on every bind rather than
                            // reused.
                            removeAllViews()
                            packages.forEachIndexed { index, item ->
                                val child =
                                    LayoutInflater.from(this.context).inflate(
                                        R.layout.layout_holder_choose_packages_item,
                                        this,
                                        false
                                    )
                                // Each row is tagged with its position in packages, not with a
                                // package id.
                                child.tag = index
                                child.packageCheckBox.isEnabled = item.isEnabled
                                child.packageCheckBox.isChecked = item.isChecked
                                // The listener gets the full list, the row and the item, so a
                                // check change can be matched back to both the data and the
                                // widget.
                                child.packageCheckBox.setOnCheckedChangeListener(
                                    PackageCheckListener(packages, child, item, holder.controller, holder)
                                )
                                child.packageCheckBox.text = item.packageName
                                addView(child)
                            }
                        }
                    }
                }

                is DurationHolder -> {
                    val items = adapter.summary?.title3
                    val durations = adapter.summary?.listDuration ?: emptyList()
                    holder.durationItems = durations
                    // These ids drive the removal pass below; rows are later matched by tag
                    // against them.
                    holder.durationIds = durations.map { it.durationId }
                    val view = holder.controller.layoutRef.get()?.findViewWithTag<View>(holder)
                        ?: return@forEach
                    with(view) {
                        findViewById<TextView>(R.id.titleText)?.text = items
                        with(findViewById<LinearLayout>(R.id.durationsSection)) {
                            // First, remove any elements not in the list
                            (childCount - 1)
                                .downTo(0)
                                .forEach { i ->
                                    val child = getChildAt(i) ?: return@with
                                    // A row whose tag is not a Long is treated as id -1 and is
                                    // removed unless some duration has that id.
                                    val durationId = child.tag as? Long ?: -1L
                                    if (!holder.durationIds.contains(durationId)) {
                                        removeView(child)
                                    }
                                }
                            // Then, reuse + update or add any remainder
                            holder.durationItems.forEach { item ->
                                var child = findViewWithTag<View>(item.durationId)
                                // A row whose tag equals this durationId is reused; only missing
                                // ids get a new inflated row, appended at the end.
                                if (child == null) {
                                    child =
                                        LayoutInflater.from(this.context).inflate(
                                            R.layout.layout_holder_item_duration,
                                            this,
                                            false
                                        )
                                    child.tag = item.durationId
                                    addView(child)
                                }
                                child.tag = item.durationId
                                child.option.text = item.name
                                child.optionText.text = item.subTitle
                                child.option.isEnabled = item.isEnabled
                                // Each checked item writes selectedDurationId, so if several are
                                // checked the last one in the list wins.
                                if (item.isChecked) {
                                    child.option?.isSelected = true
                                    child.optionText?.isSelected = true
                                    holder.controller.selectedDurationId = item.durationId
                                } else {
                                    child.option?.isSelected = false
                                    child.optionText?.isSelected = false
                                }

                                // setOnClickListener replaces the previous listener, so reused
                                // rows don't stack handlers; a click records the id and refreshes
                                // with -1 for both the renewable and IPTV ids.
                                child.option.setOnClickListener {
                                    holder.controller.selectedDurationId = item.durationId
                                    holder.controller.refreshStates(-1L, -1L)
                                }
                            }
                        }
                    }
                }

                is AdditionalReceiversHolder -> {
                    val items = adapter.summary?.title4
                    val receivers = adapter.summary?.listAdditionalReceivers ?: emptyList()
                    holder.receiverItems = receivers
                    val receiverIds = receivers.map { it.receiverId }
                    // Turns each receiver into a state of its package ids and checked flags, which
                    // the receiver section binds against.
                    holder.receiverGroups = receivers.map {
                        val receiverId = it.receiverId
                        val packages = it.packages.map { item ->
                            val packageId = item.packageId
                            // Comparing with true maps a null checked flag to false.
                            val checked = item.isChecked == true
                            AdditionalReceiverState.PackageState(checked, packageId)
                        }
                        AdditionalReceiverState(receiverId, packages)
                    }
                    val view = holder.controller.layoutRef.get()?.findViewWithTag<View>(holder)
                        ?: return@forEach
                    with(view) {
                        holder.apply {
                            // The section is shown only when there is at least one receiver and is
                            // hidden with GONE otherwise.
                            if (receiverItems.isNotEmpty()) {
                                visibility = View.VISIBLE
                                findViewById<TextView>(R.id.titleText)?.text = items
                                with(findViewById<LinearLayout>(R.id.additionalReceiversSection)) {
                                    // A fresh section holder wraps the LinearLayout on each bind;
                                    // the ReceiversAdapterReference callback sends any receiver
                                    // change back into the controller's refresh.
                                    ReceiverSectionHolder(WeakReference(this)).createAdditionalReceiversHolder().bindReceivers(
                                        receiverItems,
                                        receiverGroups,
                                        ReceiversAdapterReference(holder.controller)
                                    )
                                }
                            } else {
                                visibility = View.GONE
                            }
                        }
                    }
                }

                is IptvAccountHolder -> {
                    val items = adapter.summary?.IPTVTitle
                    val accounts = adapter.summary?.ListIPTVAccounts ?: emptyList()
                    holder.accountItems = accounts
                    val accountIds = accounts.map { it.username ?: "" }
                    // Builds one account state per account, keyed by username, which may be null
                    // here.
                    holder.accounts = accounts.map {
                        val username = it.username
                        val packages = it.packages.map { item ->
                            val packageId = item.packageId
                            // The checked flag is passed on as is, unlike the receiver branch,
                            // which maps null to false.
                            val checked = item.isChecked
                            // Argument order here is package id then checked, the reverse of
                            // AdditionalReceiverState.PackageState.
                            IPTVAccountState.PackageState(
                                packageId,
                                checked
                            )
                        }
                        IPTVAccountState(username, packages)
                    }
                    val view = holder.controller.layoutRef.get()?.findViewWithTag<View>(holder)
                        ?: return@forEach
                    with(view) {
                        holder.apply {
                            if (accountItems.isNotEmpty()) {
                                visibility = View.VISIBLE
                                findViewById<TextView>(R.id.titleText)?.text = items
                                with(findViewById<LinearLayout>(R.id.iptvSection)) {
                                    ReceiverSectionHolder.IptvReceiversHolder(WeakReference(this)).bindIptvAccounts(
                                        accountItems,
                                        holder.accounts,
                                        IptvStateChangeRef(holder.controller)
                                    )
                                }
                            } else {
                                visibility = View.GONE
                            }
                        }
                    }
                }

                is TotalPriceHolder -> {
                    // orEmpty keeps missing titles from showing as the text "null".
                    val title = adapter.summary?.totalPriceTitle.orEmpty()
                    val subTitle = adapter.summary?.totalPriceSubTitle.orEmpty()
                    val price = adapter.summary?.totalPriceValue ?: ""
                    val newExpiry = adapter.summary?.newExpiryTitle.orEmpty()
                    val newExpiryDate = adapter.summary?.newExpiryValue.orEmpty()
                    val renewals = adapter.summary?.listOfRenewals ?: emptyList()
                    val view = holder.controller.layoutRef.get()?.findViewWithTag<View>(holder)
                        ?: return@forEach
                    with(view) {
                        // The two parts are joined with a space, so "Expires" and "soon" give
                        // "Expires soon", and two empty parts leave a single space.
                        findViewById<TextView>(R.id.totalPriceNewExpiryDateText).text = "$newExpiry $newExpiryDate"
                        with(findViewById<LinearLayout>(R.id.totalPriceRenewalsSection)) {
                            // Renewal lines are cleared and inflated again on every bind, one row
                            // per entry with its name and value.
                            removeAllViews()
                            renewals.forEach { item ->
                                addView(
                                    LayoutInflater.from(this.context)
                                        .inflate(
                                            R.layout.layout_holder_item_total_price_renewal,
                                            this,
                                            false
                                        ).apply {
                                            totalPriceRenewalText.text = item.name
                                            totalPriceRenewalPriceText.text = item.value
                                        }
                                )
                            }
                        }
                        findViewById<TextView>(R.id.totalPriceHeader).text = title
                        findViewById<TextView>(R.id.totalPriceText).text = price
                        findViewById<TextView>(R.id.allTaxesIncludedText).text = subTitle
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
