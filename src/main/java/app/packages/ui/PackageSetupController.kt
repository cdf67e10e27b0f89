/*
 * Builds a package-selection form from six section holders and turns their state into request
 * DTOs. Each holder's execute inflates its own layout into the weakly held LinearLayout and tags
 * the view with itself. refreshStates reads the package, receiver and IPTV state kept in the
 * holders and copies it into the packages, receivers and iptvAccounts fields. It then hands those,
 * with tvCount and selectedDurationId, to onStateChanged. PackageCheckListener and
 * IptvStateChangeRef call refreshStates.
 */
package app.packages.ui

import account.SwitchClickListener
import app.aboutus.ClickHandler
import account.ViewClickHandler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.api.response.AccountPackagesResponse
import app.api.response.AdditionalReceiverDto
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.CalculatorResponse
import app.api.response.IptvAccountsDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import app.di.ViewClickDispatcher
import com.ixvadex.cablevision.ui.inflate
import com.ixvadex.cablevision.R
import java.lang.ref.WeakReference

class PackageSetupController(layout: LinearLayout) {

    /**
     * Held weakly so the controller does not keep the layout alive; once it is collected, execute
     * inflates and adds nothing.
     */
    var layoutRef = WeakReference(layout)

    /**
     * Receives each refreshed selection. The default does nothing, so assign it before the first
     * refreshStates call to see any result.
     */
    var onStateChanged: (
        tvCount: Int,
        selectedPackages: List<RenewablesSelectedDto>,
        durationId: Long,
        receiverSelections: List<AdditionalReceiversSelectedDto>,
        iptvSelections: List<IptvAccountsSelectedDto>
    ) -> Unit = { _, _, _, _, _->}

    var summary : CalculatorResponse? = null
    /**
     * refreshStates passes tvCount and selectedDurationId on as they stand and sets neither.
     */
    var tvCount: Int = 0
    var packages: List<RenewablesSelectedDto> = listOf()
    var selectedDurationId: Long = 0L
    var receivers: List<AdditionalReceiversSelectedDto> = listOf()
    var iptvAccounts: List<IptvAccountsSelectedDto> = listOf()

    /**
     * Created on first access. setOf keeps insertion order, so iteration visits the holders in the
     * order listed. Each holder is an inner class and so holds this controller.
     */
    val holders by lazy {
        setOf(
            TvCountHolder(),
            ChoosePackagesHolder(),
            DurationHolder(),
            AdditionalReceiversHolder(),
            IptvAccountHolder(),
            TotalPriceHolder()
        )
    }

    /**
     * Rebuilds the selection lists from holder state. A non-null renewableId reports the matching
     * package as unchecked without touching its stored flag. For example, with items 10 and 20
     * both checked and renewableId 20, packages becomes [10 checked, 20 unchecked]. Null keeps
     * every flag as stored. iptvId does the same for IPTV packages.
     */
    fun refreshStates(renewableId: Long?, iptvId: Long?) {

        // first() cannot fail here, since holders always contains one instance of each holder
        // class.
        val packagesHolder = holders.filterIsInstance<ChoosePackagesHolder>().first()
        packages = packagesHolder.items.map { renewablePackage ->
            if (renewableId == null || renewablePackage.packageId != renewableId)
                RenewablesSelectedDto(
                    isChecked = renewablePackage.isChecked,
                    packageId = renewablePackage.packageId
                )
            else
                RenewablesSelectedDto(
                    isChecked = false,
                    packageId = renewablePackage.packageId
                )
        }


        val additionalReceiversHolder = holders.filterIsInstance<AdditionalReceiversHolder>().first()
        // Receiver selections are copied as stored with no package forced off, and each group's
        // number becomes additionalReceiversId.
        receivers = additionalReceiversHolder.receiverGroups.map { additionalReceiver ->

            AdditionalReceiversSelectedDto(
                    packages = additionalReceiver.packages.map { rPack ->
                     AdditionalReceiversSelectedDto.PackageSelection(
                         isChecked = rPack.isChecked,
                         packageId = rPack.id
                     )
                }, additionalReceiversId = additionalReceiver.number
            ) }

        val ipTVAccountHolder = holders.filterIsInstance<IptvAccountHolder>().first()
        // The iptvId check runs inside every account, so one id can uncheck a package in several
        // accounts.
        iptvAccounts = ipTVAccountHolder.accounts.map { account ->
            IptvAccountsSelectedDto(
                account.username ?:"",
                account.packages.map { iptvPackage ->
                    if (iptvId == null || iptvPackage.id != iptvId)
                        IptvAccountsSelectedDto.SelectedPackage(
                            isChecked = iptvPackage.isChecked,
                            packageId = iptvPackage.id
                        )
                    else IptvAccountsSelectedDto.SelectedPackage(
                        isChecked = false,
                        packageId = iptvPackage.id

                    )
                }

            )
        }

        // All five values go out in one call even when only one part changed.
        onStateChanged(tvCount, packages, selectedDurationId, receivers, iptvAccounts)
    }

    inner class TvCountHolder : IdKeyedItem(1) {
        val controller get() = this@PackageSetupController
        var count: Int? = null

        override fun execute() {
            val view: View? =
                layoutRef.get()?.inflate(R.layout.layout_holder_number_of_tvs_calculator)

            // The view is set up only while the layout is still alive; the text and the four click
            // listeners are bound before it is added.
            if (view != null) {
                view.tag = this

                view.findViewById<TextView>(R.id.numberOfTVsText).setText(R.string.select_number_of_tvs)

                // Each option sets the TV count and reports the selection, with no package forced off.
                view.findViewById<TextView>(R.id.oneTVOption)
                    .setOnClickListener(SwitchClickListener(15, this@PackageSetupController))
                view.findViewById<TextView>(R.id.twoTVOption)
                    .setOnClickListener(ClickHandler(15, this@PackageSetupController))
                view.findViewById<TextView>(R.id.threeTVOption)
                    .setOnClickListener(ViewClickDispatcher(16, this@PackageSetupController))
                view.findViewById<TextView>(R.id.fourTVOption)
                    .setOnClickListener(ViewClickHandler(11, this@PackageSetupController))
            }

            layoutRef.get()?.let { parent -> view?.let { parent.addView(it) } }
        }
    }

    inner class ChoosePackagesHolder : IdKeyedItem(2) {
        val controller get() = this@PackageSetupController
        /**
         * Package entries whose isChecked flags PackageCheckListener updates by index and
         * refreshStates reads.
         */
        var items: List<AccountPackagesResponse.AccountRenewable> = listOf()

        override fun execute() {
            val layout = R.layout.layout_holder_choose_packages
            val view: View? = layoutRef.get()?.inflate(layout)
            // Tagging the view with its holder lets code that has only the view get back to this
            // holder's state.
            view?.tag = this
            layoutRef.get()?.let { parent -> view?.let { parent.addView(it) } }

        }
    }

    inner class DurationHolder : IdKeyedItem(3) {
        val controller get() = this@PackageSetupController
        var durationItems: List<AccountPackagesResponse.AccountDuration> = listOf()
        var durationIds: List<Long> = listOf()

        override fun execute() {
            val view: View? = layoutRef.get()?.inflate(R.layout.layout_holder_duration)
            view?.tag = this
            layoutRef.get()?.let { parent -> view?.let { parent.addView(it) } }
        }
    }

    inner class AdditionalReceiversHolder : IdKeyedItem(4) {
        val controller get() = this@PackageSetupController

        var receiverItems: List<AdditionalReceiverDto> = listOf()
        /**
         * Source for the receivers list in refreshStates; receiverItems is not read there.
         */
        var receiverGroups: List<AdditionalReceiverState> = listOf()

        override fun execute() {
            val layout = R.layout.layout_holder_additional_receivers_new
            val view = layoutRef.get()?.inflate(layout)
            view?.tag = this
            layoutRef.get()?.let { parent -> view?.let { parent.addView(it) } }
        }
    }

    inner class IptvAccountHolder : IdKeyedItem(5) {
        val controller get() = this@PackageSetupController

        var accountItems: List<IptvAccountsDto> = listOf()
        /**
         * Source for iptvAccounts in refreshStates; each package id here is what iptvId is matched
         * against.
         */
        var accounts: List<IPTVAccountState> = listOf()

        override fun execute() {
            val layout = R.layout.layout_holder_iptv_account
            val view = layoutRef.get()?.inflate(layout)
            view?.tag = this
            layoutRef.get()?.let { parent -> view?.let { parent.addView(it) } }
        }
    }

    /**
     * Only inflates and adds the total price section; it holds no state that refreshStates reads.
     */
    inner class TotalPriceHolder : IdKeyedItem(6) {
        val controller get() = this@PackageSetupController
        override fun execute() {
            val layout = R.layout.layout_holder_total_price_advanced
            val view = layoutRef.get()?.inflate(layout)
            view?.tag = this
            layoutRef.get()?.let { parent -> view?.let { parent.addView(it) } }
        }
    }
}
