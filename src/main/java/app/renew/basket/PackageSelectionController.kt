/*
 * Holds the renewal basket's selection state and the six sections that build its screen, and turns
 * the sections' current picks into request DTOs. On execute, each section inflates its layout into
 * the shared container and tags the view with itself, so code holding the view can reach the
 * section and, through it, this controller. rebuildSelections reads the renewables, additional
 * receivers and IPTV accounts from their sections and stores the converted lists. It then marks
 * the state submitted and hands everything, with the total and card id, to onSubmit. Until
 * onSubmit is assigned, submissions go to a no-op and are dropped.
 */
package app.renew.basket

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.api.response.AdditionalReceiverDto
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import app.api.response.RenewalsPage
import app.dto.CardDTO
import app.packages.ui.AdditionalReceiverState
import app.packages.ui.IPTVAccountState
import app.packages.ui.IdKeyedItem
import com.ixvadex.cablevision.R
import java.lang.ref.WeakReference

class PackageSelectionController(
    container: LinearLayout
) {
    /**
     * Held weakly so the controller does not keep the layout alive; once the layout is collected,
     * no section's execute adds anything.
     */
    var container = WeakReference(container)

    /**
     * Built on first access. setOf keeps insertion order, so iterating visits the sections from
     * renewables to credit card, with keys 2 to 7.
     */
    val sections: Set<IdKeyedItem> by lazy {
        setOf(
            RenewablesSection(),
            DurationSection(),
            AdditionalReceiversSection(),
            IptvAccountsSection(),
            TotalPriceSection(),
            CreditCardSection()
        )
    }

    var selection: RenewalsPage? = null
    var selectedTotal: Long = 0L

    /**
     * Null stands for paying with a new card, which matches the row the card spinner adapter
     * checks when no id is set.
     */
    var selectedCardId: Long? = null // credit card

    var onSelectionChanged: (List<CardDTO>, Long?) -> Unit = IgnoringPackageCallback
    /**
     * Receives the built DTO lists together with selectedTotal and selectedCardId; the default
     * drops them.
     */
    var onSubmit: (List<RenewablesSelectedDto>, Long, List<AdditionalReceiversSelectedDto>, List<IptvAccountsSelectedDto>, Long?) -> Unit = IgnoringSelectionCallback

    var renewables: List<RenewablesSelectedDto> = emptyList()
    var additionalReceivers: List<AdditionalReceiversSelectedDto> = emptyList()
    var iptvAccounts: List<IptvAccountsSelectedDto> = emptyList()
    var submitted = false
    var firstBind = true

    object IgnoringSelectionCallback:
        (List<RenewablesSelectedDto>, Long, List<AdditionalReceiversSelectedDto>, List<IptvAccountsSelectedDto>, Long?) -> Unit {

        override fun invoke(
            renewables: List<RenewablesSelectedDto>,
            selectedTotal: Long,
            additionalReceivers: List<AdditionalReceiversSelectedDto>,
            iptvAccounts: List<IptvAccountsSelectedDto>,
            selectedCardId: Long?
        ) { }

    }

    object IgnoringPackageCallback: (List<CardDTO>, Long?) -> Unit {
        override fun invoke(list: List<CardDTO>, idCard: Long?) {

        }

    }

    /**
     * A renewable whose packageId equals selectedPackageIdFromReceivers, or an IPTV package whose
     * id equals selectedSubscriptionIdFromIptv, is sent as unchecked; all others keep their
     * isChecked. For example, with selectedPackageIdFromReceivers 12 and checked renewables 12 and
     * 15, the list becomes (false, 12), (true, 15).
     */
    fun rebuildSelections(
        selectedPackageIdFromReceivers: Long?,
        selectedSubscriptionIdFromIptv: Long?
    ) {
        // first throws if no section of that type exists; the lazy set always holds one of each,
        // so these lookups succeed.
        renewables = (sections.first { it is RenewablesSection } as RenewablesSection)
            .renewables.map { renewable ->
                RenewablesSelectedDto(
                    if (selectedPackageIdFromReceivers == renewable.packageId) {
                        false
                    } else {
                        renewable.isChecked
                    },
                    renewable.packageId
                )
            }

        // Only receivers in selectedReceivers are sent, each with all of its packages and their
        // checked flags.
        additionalReceivers = (sections.first { it is AdditionalReceiversSection } as AdditionalReceiversSection)
            .selectedReceivers.map { receiver ->
                AdditionalReceiversSelectedDto(
                    receiver.number,
                    receiver.packages.map { packetDto ->
                        AdditionalReceiversSelectedDto.PackageSelection(
                            packetDto.isChecked,
                            packetDto.id
                        )
                    }
                )
            }

        iptvAccounts = (sections.first { it is IptvAccountsSection } as IptvAccountsSection)
            .selectedAccounts.map { iptvAccount ->
                IptvAccountsSelectedDto(
                    iptvAccount.username.orEmpty(),
                    iptvAccount.packages.map { printer ->
                        val id = printer.id

                        IptvAccountsSelectedDto.SelectedPackage(
                            if (selectedSubscriptionIdFromIptv == id) {
                                false
                            } else {
                                printer.isChecked
                            },
                            id
                        )
                    }
                )
            }

        // Set before onSubmit so the callback already sees the state as submitted.
        submitted = true
        onSubmit(renewables, selectedTotal, additionalReceivers, iptvAccounts, selectedCardId)
    }

    inner class RenewablesSection: IdKeyedItem(2) {
        val controller get() = this@PackageSelectionController
        var selectedId: Long? = null
        var renewables: List<RenewalsPage.RenewablePackage> = emptyList()

        override fun execute() {
            // Inflated without attaching so that the single addView below adds it; if the
            // container is gone, nothing is inflated or added.
            val view = container.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_choose_packages, it, false)
            }
            // The tag lets whoever finds this view get back to the section and its controller.
            view?.tag = this
            container.get()?.addView(view)
        }
    }

    inner class DurationSection: IdKeyedItem(3) {
        val controller get() = this@PackageSelectionController
        var durations: List<RenewalsPage.DurationOption> = emptyList()
        var selectedDurations: List<Long> = emptyList()

        override fun execute() {
            val view = container.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_duration, it, false)
            }
            view?.tag = this
            container.get()?.addView(view)
        }
    }

    inner class AdditionalReceiversSection: IdKeyedItem(4) {
        val controller get() = this@PackageSelectionController
        var receivers: List<AdditionalReceiverDto> = emptyList()
        var selectedReceivers: List<AdditionalReceiverState> = emptyList()

        override fun execute() {
            val view = container.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_additional_receivers_new, it, false)
            }

            view?.tag = this
            container.get()?.addView(view)
        }

    }

    inner class IptvAccountsSection: IdKeyedItem(5) {
        val controller get() = this@PackageSelectionController
        var accounts: List<IptvAccountsDto> = emptyList()

        var selectedAccounts: List<IPTVAccountState> = emptyList()

        override fun execute() {
            val view = container.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_iptv_account, it, false)
            }

            view?.tag = this
            container.get()?.addView(view)
        }

    }

    inner class TotalPriceSection: IdKeyedItem(6) {
        val controller get() = this@PackageSelectionController

        override fun execute() {
            val view = container.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_total_price_advanced, it, false)
            }

            view?.tag = this
            container.get()?.addView(view)
        }

    }

    inner class CreditCardSection: IdKeyedItem(7)  {
        val controller get() = this@PackageSelectionController

        var cards: List<CardDTO> = emptyList()

        override fun execute() {
            val view = container.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_select_credit_card, it, false)
            }

            view?.tag = this
            container.get()?.addView(view)
        }

    }
}
