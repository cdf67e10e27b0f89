/*
 * Keeps the package-renewal form's state, built as sections stacked in one LinearLayout. Each
 * inner holder inflates one section, tags it with itself so get() can find it again, and keeps
 * that section's data lists. Change listeners such as PackageCheckListener, ReceiversChangeHandler
 * and IptvChangeHandler call updateSelection. It snapshots the packages, receivers and IPTV
 * accounts into DTO lists, stores them in renewables, receivers and iptvAccounts, and passes them
 * with duration to onStateChanged. RenewPackagesCallback has the matching signature and forwards
 * such a snapshot to a renew call.
 */
package app.renew.basket

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.api.response.AccountPackagesResponse
import app.api.response.AdditionalReceiverDto
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import app.packages.ui.AdditionalReceiverState
import app.packages.ui.IPTVAccountState
import app.packages.ui.IdKeyedItem
import com.ixvadex.cablevision.R
import java.lang.ref.WeakReference

/**
 * The layout is held only through layoutRef.
 */
class PackagesStateHolder(layout: LinearLayout) {

    var subscription: AccountPackagesResponse? = null
    /**
     * Passed unchanged to onStateChanged; updateSelection reads it but never sets it, so it stays
     * 0 until assigned.
     */
    var duration: Long = 0

    /**
     * A weak reference, so the holders do not keep the container alive; once it is gone,
     * execute adds nothing.
     */
    var layoutRef: WeakReference<LinearLayout> = WeakReference(layout)

    /** The section view that a holder inflated and tagged with itself, while the container lives. */
    fun IdKeyedItem.get(): View? = layoutRef.get()?.findViewWithTag(this)
    /**
     * Built on first access with one holder of each kind, so the first() lookups in
     * updateSelection always find one. Iterating the set yields the holders in this order.
     */
    val holders: Set<IdKeyedItem> by lazy {
        setOf(
            IptvCountHolder(),
            PackagesHolder(),
            DurationHolder(),
            ReceiversHolder(),
            IptvAccountHolder(),
            TotalPriceHolder(),
        )
    }


    /**
     * The latest snapshot; each updateSelection call replaces all three lists.
     */
    var renewables = emptyList<RenewablesSelectedDto>()
    var receivers = emptyList<AdditionalReceiversSelectedDto>()
    var iptvAccounts = emptyList<IptvAccountsSelectedDto>()



    // Rebuilds the selections from the holders, unchecking the given package ids, and reports them.
    fun updateSelection(renewableId: Long?, iptvAccountConnection: Long?) {

        // Copies each package's check state without changing packageItems. For example,
        // renewableId 7 reports package 7 as false even if it is checked, while null keeps every
        // state.
        renewables =
            holders.filterIsInstance<PackagesHolder>().first().packageItems.map {
                RenewablesSelectedDto(
                    if (renewableId == null || it.packageId != renewableId) {
                        it.isChecked
                    } else {
                        false
                    },
                    it.packageId
                )
            }
        // Receivers are copied as they are; neither argument affects them.
        receivers = holders.filterIsInstance<ReceiversHolder>().first().receivers
            .map {
                AdditionalReceiversSelectedDto(
                    it.number,
                    it.packages.map { pkg ->
                        AdditionalReceiversSelectedDto.PackageSelection(
                            packageId = pkg.id,
                            isChecked = pkg.isChecked,
                        )
                    }
                )
            }
        // A null username becomes an empty string; iptvAccountConnection unchecks the package with
        // that id in every account, as renewableId does for packages.
        iptvAccounts = holders.filterIsInstance<IptvAccountHolder>().first().iptvStates
            .map {
                IptvAccountsSelectedDto(
                    username = it.username.orEmpty(),
                    packages = it.packages.map { pkg ->
                        IptvAccountsSelectedDto.SelectedPackage(
                            if (iptvAccountConnection == null || pkg.id != iptvAccountConnection) {
                                pkg.isChecked
                            } else {
                                false
                            }, pkg.id)
                    }
                )
            }
        // The first argument is always 0.
        onStateChanged(
            0,
            renewables,
            duration,
            receivers,
            iptvAccounts
        )
    }

    /**
     * Defaults to a no-op, so selections made before a listener is set are only stored.
     */
    var onStateChanged: (Int, List<RenewablesSelectedDto>, Long, List<AdditionalReceiversSelectedDto>, List<IptvAccountsSelectedDto>) -> Unit =
        { _, _, _, _, _ -> }



    // Each holder inflates its own section, tags it with itself and appends it to the container.
    inner class IptvCountHolder : IdKeyedItem(1) {
        override fun execute() {
            // If the container has been collected, the view stays null and the safe calls skip the
            // add. Inflating with attachToRoot false lets the container's layout params apply
            // while addView does the attaching.
            val view = layoutRef.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_number_of_tvs_fixed, it, false)
            }
            view?.tag = this
            layoutRef.get()?.addView(view)
        }
    }
    inner class PackagesHolder : IdKeyedItem(2) {
        /**
         * Read by PackageCheckListener for radio packages: the package with this id is reported
         * unchecked.
         */
        var selectedId: Long? = null
        /**
         * Source of the renewables snapshot; PackageCheckListener writes its items' isChecked
         * flags.
         */
        var packageItems: List<AccountPackagesResponse.AccountRenewable> = listOf()

        override fun execute() {
            val view = layoutRef.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_choose_packages, it, false)
            }
            view?.tag = this
            layoutRef.get()?.addView(view)
        }
    }
    inner class DurationHolder : IdKeyedItem(3) {
        var durations: List<AccountPackagesResponse.AccountDuration> = listOf()
        var durationIds: List<Long> = listOf()

        override fun execute() {
            val view = layoutRef.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_duration, it, false)
            }
            view?.tag = this
            layoutRef.get()?.addView(view)
        }
    }
    inner class ReceiversHolder : IdKeyedItem(4) {
        var packages: List<AdditionalReceiverDto> = listOf()
        /**
         * Source of the receivers snapshot.
         */
        var receivers: List<AdditionalReceiverState> = listOf()

        override fun execute() {
            val view = layoutRef.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_additional_receivers_new, it, false)
            }
            view?.tag = this
            layoutRef.get()?.addView(view)
        }
    }
    inner class IptvAccountHolder : IdKeyedItem(5) {
        var iptvAccounts: List<IptvAccountsDto> = listOf()
        /**
         * Source of the iptvAccounts snapshot.
         */
        var iptvStates: List<IPTVAccountState> = listOf()

        override fun execute() {
            val view = layoutRef.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_iptv_account, it, false)
            }
            view?.tag = this
            layoutRef.get()?.addView(view)
        }
    }

    inner class TotalPriceHolder : IdKeyedItem(6) {
        override fun execute() {
            val view = layoutRef.get()?.let {
                LayoutInflater.from(it.context).inflate(R.layout.layout_holder_total_price_advanced, it, false)
            }
            view?.tag = this
            layoutRef.get()?.addView(view)
        }
    }

    inner class UnusedHolder protected constructor() : IdKeyedItem(0) {
        var receiverNumberIds: List<AdditionalReceiverDto>? = null

        override fun execute() {
            throw NullPointerException()
        }
    }
}
