/*
 * Refreshes the offer screen after a list of HomePackageItem arrives: the result is wrapped into
 * the offer holders' packagesData, then each holder is updated according to its type. Each
 * holder's view is found in layoutRef by using the holder itself as the view tag, so a holder
 * without a tagged view, or an empty layoutRef, is skipped. TV-count prices, the package
 * checkboxes, a fixed set of four durations and the total price are written into those views,
 * while the receivers holder is only asked to load its receivers.
 */
package app.packages.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.api.response.AccountPackagesResponse.AccountDuration
import app.data2.HomePackageItem
import app.util.CodeWordDecoder
import app.packages.ui.OfferHolders.AdditionalReceiversHolder
import app.packages.ui.OfferHolders.ChoosePackagesHolder
import app.packages.ui.OfferHolders.DurationHolder
import app.packages.ui.OfferHolders.NumberOfTvsHolder
import app.packages.ui.OfferHolders.TotalPriceHolder
import com.google.android.material.checkbox.MaterialCheckBox
import com.ixvadex.cablevision.R
import java.math.BigDecimal
import java.text.DecimalFormat

internal class PackagesListUpdater(private val fragment: InstallPackagesFragment) : (List<HomePackageItem>) -> Unit {
    override fun invoke(result: List<HomePackageItem>) {
        fragment.offerHolders.apply {
            // Assigned before the loop, so the holders below read the packages of this result
            // rather than the previous one.
            packagesData = InstallPackagesData(result)
            holders.forEach {
                if (it is NumberOfTvsHolder) {
                    // Every TV option label is written from its price getter; e.g. a price of
                    // 1234.5 shows as "$ 1,234.50" where the default locale groups with commas.
                    layoutRef
                        .get()
                        ?.findViewWithTag<View?>(it)?.apply {
                            DecimalFormat("$ ###,###,##0.00").let {
                                findViewById<TextView>(R.id.oneTvOptionPrice)
                                    .text = it.format(getOneTvPrice())
                                findViewById<TextView>(R.id.twoTvOptionPrice)
                                    .text = it.format(getTwoTvPrice())
                                findViewById<TextView>(R.id.threeTvOptionPrice)
                                    .text = it.format(getThreeTvPrice())
                                findViewById<TextView>(R.id.fourTvOptionPrice)
                                    .text = it.format(getFourTvPrice())
                            }
                        }

                } else if (it is ChoosePackagesHolder) {
                    // A null packagesData gives an empty list, so the layout ends up with no
                    // checkboxes.
                    it.packages = packagesData?.packages ?: emptyList()
                    layoutRef
                        .get()
                        ?.findViewWithTag<View?>(it)?.apply {
                            // Cleared first so that repeated calls rebuild the list rather than
                            // appending duplicate rows.
                            findViewById<LinearLayout>(R.id.checkboxesLayout).removeAllViews()

                            it.packages.forEachIndexed { index, item ->
                                findViewById<LinearLayout>(R.id.checkboxesLayout).run {
                                    val itemView = LayoutInflater
                                        .from(context)
                                        .inflate(R.layout.layout_holder_choose_packages_item, this, false)
                                        .apply {
                                            // Each row is tagged with its position in packages.
                                            tag = index
                                            findViewById<MaterialCheckBox>(R.id.packageCheckBox).apply {
                                                text = item.name
                                                // Boxes are shown ticked and cannot be changed by
                                                // the user.
                                                isEnabled = false
                                                isChecked = true
                                            }
                                        }

                                    findViewById<LinearLayout>(R.id.checkboxesLayout)
                                        .addView(itemView)
                                }
                            }
                        }
                } else if (it is DurationHolder) {
                    // Durations are fixed here rather than taken from the result: ids 0 to 3 for
                    // 30, 90, 180 and 360, with only the first checked.
                    it.durations = listOf(
                        AccountDuration(0, "30", "30", true),
                        AccountDuration(1, "90", "90", false),
                        AccountDuration(2, "180", "180", false),
                        AccountDuration(3, "360", "360", false)
                    )

                    it.durationIds = it.durations.map { duration -> duration.durationId }

                    layoutRef
                        .get()
                        ?.findViewWithTag<View?>(it)?.apply {
                            // Walks the children from last to first, so removing one does not
                            // shift the indices still to be visited; a child whose tag is not a
                            // Long becomes -1 and, as no id is -1, is removed.
                            for (index in findViewById<LinearLayout>(R.id.durationsSection).childCount.minus(1) downTo 0) {
                                // A missing child ends the update of this holder
                                val innerIt = findViewById<LinearLayout>(R.id.durationsSection).getChildAt(index)
                                    ?: return@forEach
                                val durationId = innerIt.tag as? Long ?: -1L
                                if (!it.durationIds.contains(durationId))
                                    findViewById<LinearLayout>(R.id.durationsSection).removeView(innerIt)
                            }

                            it.durations
                                .forEach { item ->
                                    findViewById<LinearLayout>(R.id.durationsSection).run {
                                        // An existing row tagged with this duration id is reused,
                                        // otherwise a new one is inflated; the addView inside
                                        // apply resolves to the durationsSection layout, since
                                        // View itself has no addView.
                                        val itemView = if (findViewWithTag<View?>(item.durationId) == null)
                                            LayoutInflater
                                                .from(context)
                                                .inflate(R.layout.layout_holder_item_duration, this, false)
                                                .apply {
                                                    tag = item.durationId
                                                    addView(this)
                                                }
                                        else
                                            findViewWithTag<View>(item.durationId)
                                        itemView.apply {
                                            tag = item.durationId
                                            findViewById<TextView>(R.id.option).apply {
                                                text = item.name
                                            }
                                            findViewById<TextView>(R.id.optionText).apply {
                                                text = item.subTitle
                                            }
                                            findViewById<TextView>(R.id.option).isEnabled = false
                                            // The checked flag drives the selected state of both
                                            // texts, so with these values only the 30 row appears
                                            // selected.
                                            item.isChecked.let {
                                                findViewById<TextView>(R.id.option)?.isSelected = it
                                                findViewById<TextView>(R.id.optionText)?.isSelected = it
                                            }
                                            // The listener stores this item as the holder's
                                            // duration; it refers to the outer holder, not to the
                                            // view.
                                            findViewById<TextView>(R.id.option).setOnClickListener { _ ->
                                                it.duration = item
                                            }
                                        }
                                    }
                                }
                        }

                } else if (it is AdditionalReceiversHolder) {
                    // Only loadReceivers is called for this holder; no view is touched here.
                    it.loadReceivers()

                } else if (it is TotalPriceHolder) {
                    DecimalFormat("$ ###,###,##0.00").let { format ->
                        val totalPrice = BigDecimal.valueOf(
                            when (selectedTvCount) {
                                1 -> getOneTvPrice()
                                2 -> getTwoTvPrice()
                                3 -> getThreeTvPrice()
                                4 -> getFourTvPrice()
                                else -> 0.0
                            }
                        )
                        val priceFormatted = format.format(totalPrice.toDouble())
                        // If the holder's view or its totalPriceText is absent, the formatted
                        // price is dropped.
                        layoutRef
                            .get()
                            ?.findViewWithTag<View?>(it)
                            ?.findViewById<TextView>(R.id.totalPriceText)?.apply {
                                text = priceFormatted
                            }
                    }
                }
            }
        }
    }
}
