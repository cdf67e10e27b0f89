/*
 * Builds a checkout screen for additional receivers from one RenewalSummary, then sends the user's
 * choices to pay. The view model's receiverStates and validation-error states go through
 * bindState, which finds each ReceiverSection holder's view by its tag and writes the summary into
 * it. bindState then rebuilds presenter.receivers from the receivers list, and the checkout button
 * sends that list to pay. The presenter is bound to the current view, so it is built on first
 * access after onCreateView and dropped in onDestroyView. Button clickability follows the loading
 * and result states of slaveStates.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.di.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import app.observer.template
import app.receiver.ReceiverSectionHolder
import java.lang.ref.WeakReference
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.RenewablesSelectedDto
import app.api.response.RenewalSummary
import app.observer.observe
import app.observer.observeEvent
import app.packages.ui.AdditionalReceiverState
import kotlin.math.roundToInt

class AdditionalReceiversFragment : BaseFragment() {

    /**
     * canonicalName is null for local and anonymous classes, so creating the fragment fails at
     * once if the presenter type is not a named class.
     */
    init {
        // ViewModels must be backed by a named class
        AdditionalReceiversPresenter::class.java.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    /**
     * Must be assigned before getViewModel is first called in onActivityCreated, because
     * ViewModelLazy reads the factory only when it creates the view model; an unset value throws
     * an uninitialized-property error.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to this fragment's viewModelStore and created on first access to
     * value, so it survives view recreation while the presenter does not.
     */
    private val viewModelLazy = ViewModelLazy(AdditionalReceiversPresenter::class, { viewModelStore }, { viewModelFactory })

    private var presenterHolder: ReceiverSection? = null

    /**
     * Finds contentLayout in the current view, so it is only valid between onCreateView and
     * onDestroyView; requireView throws outside that window.
     */
    val presenter: ReceiverSection
        get() = presenterHolder ?: ReceiverSection(requireView().findViewById(R.id.contentLayout)).also { presenterHolder = it }

    fun getViewModel(): AdditionalReceiversPresenter = viewModelLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Every summary emitted here re-runs bindState, which rebuilds the dynamic rows and
        // replaces presenter.receivers.
        observe(getViewModel().receiverStates) { bindState(this, it) }

        // The button stays unclickable while a payment request is loading; a success or a
        // validation error turns it back on, and a validation error also rebinds the returned
        // summary.
        template(
            getViewModel().slaveStates,
            doLoading = { requireView().findViewById<MaterialButton>(R.id.checkoutButton).isClickable = false },
            doSuccess = { requireView().findViewById<MaterialButton>(R.id.checkoutButton).isClickable = true },
            doUnAuthorized = { (activity as? InstallPackagesActivity)?.onUnauthorized() },
            doValidationError = {
                requireView().findViewById<MaterialButton>(R.id.checkoutButton).isClickable = true
                bindState(this, it)
            }
        )

        // Server messages open a dialog whose only button closes the screen through the activity's
        // back handling.
        observeEvent(getViewModel().messageStates) { serverMessage ->
            activity?.let { ac ->
                MaterialAlertDialogBuilder(ac).apply {
                    setMessage(serverMessage)
                    setPositiveButton(R.string.close) { _, _ ->
                        activity?.onBackPressed()
                    }
                    // With cancel disabled, the user can only leave the dialog through the close
                    // button, which always exits the screen.
                    setCancelable(false)
                }.show()
            }
        }

        // Of the four values passed in, only the receiver id and the additional-receiver
        // selections reach load; the renewables and the order renewal id are ignored.
        presenter.listener = { receiverId: Int, listRenewables: List<RenewablesSelectedDto>, orderRenewalId: Long, listAdditionalReceivers: List<AdditionalReceiversSelectedDto> ->
            getViewModel().load(receiverId, listAdditionalReceivers)
        }

        // The holders run once per view creation, before any summary is bound.
        presenter.holders.forEach {
            it.execute()
        }

        requireView().findViewById<MaterialButton>(R.id.checkoutButton).setOnClickListener {
            // presenter.receivers is the list that bindState built last, so paying before the
            // first summary arrives uses whatever the presenter held before.
            getViewModel().pay(presenter.receivers)
        }

        // Starts the first load last, after all observers and listeners are in place, so its
        // result cannot be missed.
        getViewModel().loadAdditionalReceivers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(
            inflater.context,
            R.layout.fragment_additional_receiver,
            0,
            true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's container reference and drops the presenter, so the next access
        // builds a fresh one against the new view instead of keeping the old view alive.
        presenterHolder?.container?.clear()
        presenterHolder = null
    }

    override fun onScreenReady() {
        appCompatDelegate?.title = ""
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.show()
    }

    companion object {

        private const val DEFAULT_VALUE = 0

        /**
         * A null summary still walks every holder: texts become null or empty, the receivers
         * section is hidden and presenter.receivers ends up empty. At least one
         * ReceiversScrollableHolder must exist, or first() below throws.
         */
        private fun bindState(fragment: AdditionalReceiversFragment, it: RenewalSummary?) {
            with(fragment.presenter) {
                this.summary = it
                holders.forEach { holder ->
                    when (holder) {
                        is ReceiverSection.TvCountHolder -> {
                            val title1 = it?.title1
                            val subTitle1 = it?.subTitle1
                            val smartCardNbr = it?.smartCardNbr
                            // Each holder is its own view tag, so the matching view is found with
                            // findViewWithTag on the container; if the container has been
                            // released, every write below is skipped.
                            val v = container.get()?.findViewWithTag<View>(holder)
                            v?.findViewById<TextView>(R.id.numberOfTVsText)?.text = title1
                            v?.findViewById<TextView>(R.id.numberOfTVsSubtitleText)?.text = subTitle1
                            v?.findViewById<TextView>(R.id.smartCardNumberText)?.text = smartCardNbr
                        }
                        is ReceiverSection.TvCountDynamicHolder -> {
                            val title2 = it?.title2
                            // The options are always 1, 2 and 3, whatever the summary holds.
                            val numberOfTvs = listOf(1, 2, 3)
                            // A missing selection falls back to 0, and no option view has tag 0,
                            // so no option gets marked selected in that case.
                            val selected = it?.numberOfTvsSelected ?: DEFAULT_VALUE

                            val v = container.get()?.findViewWithTag<View>(holder)
                            v?.findViewById<TextView>(R.id.numberOfTVsHeaderText)?.text = title2
                            // Clearing first keeps repeated binds from stacking more option rows.
                            v?.findViewById<LinearLayout>(R.id.numberOfTVsInnerLayout)?.removeAllViews()
                            numberOfTvs.forEachIndexed { index, i ->
                                v?.findViewById<LinearLayout>(R.id.numberOfTVsInnerLayout)?.apply {
                                    val holderView = LayoutInflater.from(this.context).inflate(R.layout.item_layout_holder_number_of_tvs_additional_dynamic, this, false)
                                    holderView.findViewById<TextView>(R.id.tvOption).text = i.toString()
                                    // Tags the option view with its number, so the selected value
                                    // can be found with findViewWithTag further down.
                                    holderView.tag = i
                                    addView(holderView)
                                    // every option after the first one is spaced 32dp from the previous
                                    if (index != DEFAULT_VALUE) {
                                        holderView.findViewById<TextView>(R.id.tvOption).layoutParams = (holderView.findViewById<TextView>(R.id.tvOption).layoutParams as ConstraintLayout.LayoutParams).apply {
                                            // Turns 32 dp into pixels; at density 2.75 that is 32
                                            // × 2.75 = 88 px.
                                            marginStart = (32 * holderView.resources.displayMetrics.density).roundToInt()
                                        }
                                    }
                                    holderView.setOnClickListener {
                                        onTvCountClicked(holderView)
                                    }
                                }
                            }

                            // Only the selection state is set here; selectedIndex keeps the raw
                            // value, including the 0 fallback.
                            v?.findViewById<LinearLayout>(R.id.numberOfTVsInnerLayout)?.findViewWithTag<View>(selected)?.isSelected = true
                            selectedIndex = selected
                        }
                        is ReceiverSection.ReceiversScrollableHolder -> {
                            val title3 = it?.title3
                            val columnNames = it?.columnHeaders ?: listOf()
                            val additionalReceivers = it?.listAdditionalReceivers ?: listOf()
                            holder.receiverItems = additionalReceivers
                            // Receiver ids keep the same order as the items, so index i in either
                            // list refers to the same receiver.
                            holder.receiverIds = additionalReceivers.map { it.receiverId }
                            holder.slaveGroups =
                                additionalReceivers.mapIndexed { index, i ->
                                    AdditionalReceiverState(
                                        i.receiverId,
                                        i.packages.map { isChecked -> AdditionalReceiverState.PackageState(isChecked.isChecked ?: false, isChecked.packageId) }
                                    )
                                }

                            with(holder) {

                                val v = container.get()?.findViewWithTag<View>(holder)
                                // With no additional receivers the whole section is hidden, and
                                // its title and header writes are skipped.
                                if (additionalReceivers.isEmpty()) {
                                    v?.visibility = View.GONE
                                } else {
                                    v?.visibility = View.VISIBLE
                                    v?.findViewById<TextView>(R.id.titleText)?.text = title3
                                    v?.findViewById<LinearLayout>(R.id.headersSection)?.let { ReceiverSectionHolder(WeakReference(it)).createAdditionalReceiversHolder().addTextLines(columnNames) }
                                    // Changes the user makes in the list are reported to the
                                    // presenter's onAdditionalReceiversStateChange.
                                    v?.findViewById<LinearLayout>(R.id.additionalReceiversSection)?.let { ReceiverSectionHolder(WeakReference(it)).createAdditionalReceiversHolder().bindScrollableReceivers(holder.receiverItems, holder.receiverIds, holder.slaveGroups, fragment.presenter::onAdditionalReceiversStateChange) }
                                }
                            }
                        }
                        is ReceiverSection.TotalPriceHolder -> {
                            // Missing price fields show as empty text rather than null.
                            val totalPriceTitle = it?.totalPriceTitle ?: ""
                            val totalPriceSubTitle = it?.totalPriceSubTitle ?: ""
                            val totalPriceValue = it?.totalPriceValue ?: ""
                            val listOfRenewals = it?.listOfRenewals ?: listOf()

                            with(holder) {

                                val v = container.get()?.findViewWithTag<View>(holder)
                                // The renewal rows are rebuilt from scratch on every bind, so old
                                // rows never stay behind.
                                v?.findViewById<LinearLayout>(R.id.totalPriceRenewalsSection)?.removeAllViews()
                                listOfRenewals.forEach {
                                    v?.findViewById<LinearLayout>(R.id.totalPriceRenewalsSection)?.apply {
                                        val holderView = LayoutInflater.from(this.context).inflate(R.layout.layout_holder_item_total_price_renewal, this, false)
                                        holderView.findViewById<TextView>(R.id.totalPriceRenewalText).text = it.name
                                        holderView.findViewById<TextView>(R.id.totalPriceRenewalPriceText).text = it.value
                                        v?.findViewById<LinearLayout>(R.id.totalPriceRenewalsSection)?.addView(holderView)
                                    }
                                }
                                v?.findViewById<TextView>(R.id.totalPriceHeader)?.text = totalPriceTitle
                                v?.findViewById<TextView>(R.id.totalPriceText)?.text = totalPriceValue
                                v?.findViewById<TextView>(R.id.allTaxesIncludedText)?.text = totalPriceSubTitle
                            }
                        }
                    }
                }

                fun getSlaves(): List<ReceiverSection.ReceiversScrollableHolder> {
                    // Picks out the holders that carry receiver selections; it must run after the
                    // loop above, which sets their slaveGroups.
                    return fragment.presenter.holders.filterIsInstance<ReceiverSection.ReceiversScrollableHolder>()
                }

                // Only the first receivers holder feeds the payment selection. Each group keeps
                // its receiver number and, for each package, the checked flag and id.
                fragment.presenter.receivers = getSlaves().first().slaveGroups.map {
                    AdditionalReceiversSelectedDto(
                        it.number,
                        it.packages.map { packageState ->
                            AdditionalReceiversSelectedDto.PackageSelection(
                                packageState.isChecked,
                                packageState.id
                            )
                        }
                    )
                }
            }
        }
    }
}
