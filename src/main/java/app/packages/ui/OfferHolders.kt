/*
 * Builds an installation-offer form inside one LinearLayout from five section holders. Each holder
 * inflates its own layout, tags the inflated view with itself and appends it, so later updates
 * find a section again with findViewWithTag(holder). The layout is held only weakly and every
 * access goes through layoutRef.get()?, so once it is gone, updates silently do nothing. Choosing
 * a TV count drives the form: it moves the selected state between option views, records
 * selectedTvCount, rebuilds the receiver rows and writes that count's price into the total-price
 * section. These updates only reach sections whose execute() has already run.
 */
package app.packages.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.api.response.AccountPackagesResponse
import app.api.response.AdditionalReceiverDto
import app.data2.HomePackageItem
import app.receiver.ReceiverSectionHolder
import com.ixvadex.cablevision.ui.inflate
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class OfferHolders(layout: LinearLayout) {

    /**
     * Per-TV-count prices keyed by count; a missing key makes the matching getter below fall back
     * to its built-in default.
     */
    var prices: Map<Int, Double> = emptyMap()
    /**
     * Weak, so this object does not keep the layout alive; every use must tolerate get() returning
     * null.
     */
    var layoutRef = WeakReference(layout)


    var packagesData: InstallPackagesData? = null

    /**
     * setOf keeps insertion order, and the filterIsInstance lookups below rely on exactly one
     * holder of each type being in this set.
     */
    val holders by lazy {
        setOf(
            NumberOfTvsHolder(),
            ChoosePackagesHolder(),
            DurationHolder(),
            AdditionalReceiversHolder(),
            TotalPriceHolder()
        )
    }

    var onLearnMoreClick: (() -> Unit)? = null

        /**
         * Example: with prices = mapOf(1 to 120.0), getOneTvPrice() returns 120.0 and
         * getTwoTvPrice() falls back to 149.0.
         */
        fun getOneTvPrice(): Double  = prices[1] ?: 99.0
        fun getTwoTvPrice(): Double = prices[2] ?: 149.0
        fun getThreeTvPrice(): Double  = prices[3] ?: 199.0

        fun getFourTvPrice(): Double  = prices[4] ?: 249.0
    /**
     * Starts at 1 to match the initial value of numberOfTVs and the option preselected in
     * execute().
     */
    var selectedTvCount = 1
    inner class NumberOfTvsHolder : IdKeyedItem(1) {
        /**
         * afterChange fires on every accepted assignment, including a repeat of the current value,
         * so the equality check makes a second tap on the selected option do nothing.
         */
        var numberOfTVs by IntChangeProperty { previousTvs, numberTvs ->
            if (numberTvs != previousTvs) {
            // Finds this holder's own inflated view through the tag that execute() set.
            val p = layoutRef.get()?.findViewWithTag<View>(this)
            // Counts 1 to 4 map to option view ids; any other count yields null, and the let calls
            // below then skip that view.
            val tvOption = when (previousTvs) {
                1 -> R.id.oneTVOption
                2 -> R.id.twoTVOption
                3 -> R.id.threeTVOption
                4 -> R.id.fourTVOption
                else -> null
            }
            val tvPriceOption = when (previousTvs) {
                1 -> R.id.oneTvOptionPrice
                2 -> R.id.twoTvOptionPrice
                3 -> R.id.threeTvOptionPrice
                4 -> R.id.fourTvOptionPrice
                else -> null
            }
            val lastTvOption = when (numberTvs) {
                1 -> R.id.oneTVOption
                2 -> R.id.twoTVOption
                3 -> R.id.threeTVOption
                4 -> R.id.fourTVOption
                else -> null
            }
            val lastPriceTvOption = when (numberTvs) {
                1 -> R.id.oneTvOptionPrice
                2 -> R.id.twoTvOptionPrice
                3 -> R.id.threeTvOptionPrice
                4 -> R.id.fourTvOptionPrice
                else -> null
            }
            // Clearing the old pair before marking the new pair leaves exactly one option and one
            // price highlighted.
            tvOption?.let {p?.findViewById<View>(it)}?.isSelected = false
            tvPriceOption?.let { p?.findViewById<View>(it)}?.isSelected = false
            lastTvOption?.let {p?.findViewById<View>(it)}?.isSelected = true
            lastPriceTvOption?.let {p?.findViewById<View>(it)}?.isSelected  = true
            // Must be updated before loadReceivers(), which reads selectedTvCount to decide how
            // many receiver rows to build.
            selectedTvCount = numberTvs
            val totalPriceHolder =
                holders.filterIsInstance<AdditionalReceiversHolder>().firstOrNull()
            totalPriceHolder?.loadReceivers()
            // A count outside 1 to 4, reachable only by assigning numberOfTVs directly, prices at
            // 0.0.
            val price = BigDecimal.valueOf(when (selectedTvCount) {
                1 -> getOneTvPrice()
                2 -> getTwoTvPrice()
                3 -> getThreeTvPrice()
                4 -> getFourTvPrice()
                else -> 0.0
            })
            // Example: 1234.5 formats as "$ 1,234.50", and 99.0 as "$ 99.00"; the separators
            // follow the default locale.
            val priceFormatted = DecimalFormat("$ ###,###,##0.00").format(price.toDouble())

            // update total price
            holders.filterIsInstance<TotalPriceHolder>().firstOrNull()?.let {
                // Overwrites the total text with the per-count price alone; the total section gets
                // no text until the first change.
                layoutRef.get()?.findViewWithTag<View>(it)?.findViewById<TextView>(R.id.totalPriceText)?.text = priceFormatted
            }
            }
        }

        /**
         * Preselects the one-TV option to match numberOfTVs starting at 1, and formats the four
         * price labels once from prices, so later changes to prices do not refresh these labels.
         */
        override fun execute() {
            val inflate = layoutRef.get()?.inflate(R.layout.layout_holder_number_of_tvs)
            inflate?.let { itemView->
            itemView.tag = this
            itemView.findViewById<TextView>(R.id.numberOfTVsText).setText(R.string.select_number_of_tvs)
            itemView.findViewById<TextView>(R.id.oneTVOption).isSelected = true
            val priceFormat = DecimalFormat("$ ###,###,##0.00")
            itemView.findViewById<TextView>(R.id.oneTvOptionPrice).text =
                priceFormat.format(getOneTvPrice())
            itemView.findViewById<TextView>(R.id.twoTvOptionPrice).text =
                priceFormat.format(getTwoTvPrice())
            itemView.findViewById<TextView>(R.id.threeTvOptionPrice).text =
                priceFormat.format(getThreeTvPrice())
            itemView.findViewById<TextView>(R.id.fourTvOptionPrice).text =
                priceFormat.format(getFourTvPrice())
            // Each tap assigns numberOfTVs, which runs the change callback above.
            itemView.findViewById<TextView>(R.id.oneTVOption).setOnClickListener {
                numberOfTVs =  1
            }
            itemView.findViewById<TextView>(R.id.twoTVOption).setOnClickListener {
                numberOfTVs =  2
            }
            itemView.findViewById<TextView>(R.id.threeTVOption).setOnClickListener {
                numberOfTVs =  3
            }
            itemView.findViewById<TextView>(R.id.fourTVOption).setOnClickListener {
                numberOfTVs =  4
            }
            itemView.findViewById<MaterialButton>(R.id.learnMoreButton).setOnClickListener {
                onLearnMoreClick?.invoke()
            }

            }



            layoutRef.get()?.addView(inflate)
        }
    }

    /**
     * Starts at 1; beforeChange rejects zero and negatives, so numberOfTVs = 0 keeps the value 1
     * and triggers no callback.
     */
    class IntChangeProperty(var onChange: (Int, Int) -> Unit) :
        ObservableProperty<Int>(1) {

        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            onChange(oldValue, newValue)
        }

        override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int): Boolean {
            return newValue > 0
        }
    }

    inner class ChoosePackagesHolder : IdKeyedItem(2) {
        lateinit var packages : List<HomePackageItem>

        /**
         * Only inflates and tags the section; packages is not read here.
         */
        override fun execute() {
            val inflate = layoutRef.get()?.inflate(R.layout.layout_holder_choose_packages_offer)
            inflate?.let {
                it.tag = this
            }
            layoutRef.get()?.addView(inflate)
        }
    }

    inner class DurationHolder : IdKeyedItem(3) {
        var durations: List<AccountPackagesResponse.AccountDuration> = emptyList()
        var durationIds: List<Long> = emptyList()

        /**
         * The initializer runs while durations is still the empty list, so duration starts as
         * null. DurationChangeProperty then rejects null, so once a duration is set it can't be
         * cleared.
         */
        var duration by DurationChangeProperty(durations.getOrNull(0)) { old, new ->
            if (old != new) {
                val p = layoutRef.get()?.findViewWithTag<View>(this)
                if (old != null) {
                    // findViewWithTag compares tags with equals, so an option view is matched only
                    // if its tag equals this durationId as the same boxed type.
                    p?.findViewWithTag<View>(old.durationId)?.run {
                        findViewById<TextView>(R.id.option)?.isSelected = false
                        findViewById<TextView>(R.id.optionText)?.isSelected = false
                    }
                }
                if (new != null) {
                    p?.findViewWithTag<View>(new.durationId)?.run {
                        findViewById<TextView>(R.id.option)?.isSelected = true
                        findViewById<TextView>(R.id.optionText)?.isSelected = true
                    }
                }
            }
        }


        /**
         * Sets the section title only; no option views are created here.
         */
        override fun execute() {
            val itemView = layoutRef.get()?.inflate(R.layout.layout_holder_duration)
                .also { it?.tag = this }
            itemView?.findViewById<TextView>(R.id.titleText)
                ?.setText(R.string.subscription_duration_for_installation_offer)

            layoutRef.get()?.addView(itemView)
        }
    }

    /**
     * Delegate that rejects null assignments and reports every accepted change as (old, new) to
     * onChange.
     */
    class DurationChangeProperty(
        initialValue: AccountPackagesResponse.AccountDuration?,
        var onChange: (AccountPackagesResponse.AccountDuration?, AccountPackagesResponse.AccountDuration?) -> Unit
    ) :
        ObservableProperty<AccountPackagesResponse.AccountDuration?>(
            initialValue
        ) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: AccountPackagesResponse.AccountDuration?,
            newValue: AccountPackagesResponse.AccountDuration?
        ) {
            onChange(oldValue, newValue)
        }

        override fun beforeChange(
            property: KProperty<*>,
            oldValue: AccountPackagesResponse.AccountDuration?,
            newValue: AccountPackagesResponse.AccountDuration?
        ): Boolean {
            return newValue != null
        }
    }

    /**
     * The setters are private, so only loadReceivers() replaces these three lists, and it always
     * replaces all of them together.
     */
    inner class AdditionalReceiversHolder : IdKeyedItem(4) {
        var receivers: List<AdditionalReceiverDto> = emptyList()
            private set
        var receiverIds: List<Long> = emptyList()
            private set
        var receiverSections: List<AdditionalReceiverState> = emptyList()
            private set


        override fun execute() {
            val itemView =
                layoutRef.get()?.inflate(R.layout.layout_holder_additional_receivers_scrollable)
                    .also { it?.tag = this }
            layoutRef.get()?.addView(itemView)
        }

        /**
         * Builds one receiver per TV number below selectedTvCount. Example: a count of 3 gives tvs
         * 1 and 2, so two receivers labelled "TV - 1" and "TV - 2"; a count of 1 gives none.
         */
        fun loadReceivers() {
            // one receiver for each TV number below the selected count
            val tvs = 1 until selectedTvCount
            val accountReceivers = tvs.map {
                // Every receiver gets the same two packages, with package ids 0 and 21.
                AdditionalReceiverDto(
                    it.toLong(),
                    false,
                    listOf(
                        AdditionalReceiverDto.AdditionalReceiverPackage(true, false, 0L),
                        AdditionalReceiverDto.AdditionalReceiverPackage(false, false, 21L)
                    ),
                    "TV - $it"
                )
            }
            // If the layout has been collected, the tab titles are an empty list.
            val navigationTabs = layoutRef.get()?.run {
                listOf(context.getString(R.string.add_ons), context.getString(R.string.identical_to_main), context.getString(R.string.complementary))
            } ?: emptyList()

            receivers = accountReceivers
            receiverIds = receivers.map { it.receiverId.toLong() }
            // take(2) keeps both built packages; the flag is false only for package id 21, so each
            // receiver's state is (true, 0) then (false, 21).
            receiverSections =
                receivers.map {
                    it.run {
                        AdditionalReceiverState(
                            receiverId,
                            packages.take(2).map {
                                it.run { AdditionalReceiverState.PackageState(packageId != 21L, packageId) }
                            }
                        )
                    }
                }
            // If execute() has not run yet, p is null and the lists are stored without updating
            // any view.
            val p = layoutRef.get()?.findViewWithTag<View>(this)

            p?.let {
                        // Empty when selectedTvCount is 1, which hides the whole section.
                        if (receivers.isNotEmpty()) {
                            it.visibility = View.VISIBLE
                            val x = it.findViewById<LinearLayout>(R.id.headersSection)
                            // A new ReceiverSectionHolder is created on each call, for the header
                            // row and for the receiver rows.
                            ReceiverSectionHolder(WeakReference(x)).createAdditionalReceiversHolder().addTextLines(navigationTabs)

                            it.findViewById<LinearLayout>(R.id.additionalReceiversSection).let {
                                ReceiverSectionHolder(WeakReference(it)).createAdditionalReceiversHolder().bindScrollableReceivers(
                                    receivers, receiverIds, receiverSections,
                                    ReceiverChangeListener(this@OfferHolders)
                                )
                            }
                        } else {
                            it.visibility = View.GONE
                        }
            }
        }
    }

    /**
     * Its totalPriceText is written only by NumberOfTvsHolder's change callback, which finds this
     * view through its tag.
     */
    inner class TotalPriceHolder : IdKeyedItem(5) {
        override fun execute() {
            val inflate = layoutRef.get()?.inflate(R.layout.layout_holder_total_price)
            inflate?.let {
                it.tag = this
            }
            layoutRef.get()?.addView(inflate)

        }

    }
}
