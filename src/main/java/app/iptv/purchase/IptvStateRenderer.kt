/*
 * Renders a packages response into the fragment's views, section by section: packages, durations,
 * receivers, options and total price. Package and duration rows are reused by index and surplus
 * rows are trimmed, while receiver and option rows are rebuilt from empty on every call. Each row
 * keeps its data item in its view tag and gets a listener that calls back into the same fragment,
 * which is passed for both fragment arguments.
 */
package app.iptv.purchase

import android.widget.LinearLayout
import android.widget.TextView
import app.rows.OptionRowHolder
import androidx.core.view.children
import androidx.core.view.isVisible
import app.api.response.IptvAccountPackagesResponse
import app.codes.setDecodedText
import app.rows.DurationRowHolder
import app.rows.PackageRowHolder
import app.rows.ReceiverRowHolder
import app.iptv.purchase.ClickDispatcher as RowClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment

class IptvStateRenderer(
    private val fragment: BuyLinkedIPTVAccountFragment
) : (IptvAccountPackagesResponse) -> Unit {

    override fun invoke(response: IptvAccountPackagesResponse) {
        with(fragment) {
            // Made clickable again on every response, whatever the content.
            requireView().findViewById<MaterialButton>(R.id.proceedButton).isClickable = true
            val proceedState = response

            proceedState.apply {
                // ─────────────────────────────────────────────
                // Packages section
                // ─────────────────────────────────────────────
                val packages = listRenewables.orEmpty()
                // A null or empty subTitle1 falls back to the string resource; subTitle1 is also
                // the title of the free card below.
                requireView().findViewById<TextView>(R.id.packagesTitle).text =
                    subTitle1?.takeIf { it.isNotEmpty() }
                        ?: getString(R.string.packages_included_in_installation_offer)

                val container = requireView().findViewById<LinearLayout>(R.id.packagesSection)
                packages.forEachIndexed { index, pkg ->
                    val itemView = if (index < container.childCount) {
                        // The existing child at this index is rebound. With 3 packages and 5 rows,
                        // rows 0–2 are rebound here and rows 3–4 are removed after the loop. Those
                        // rows are copied to a list first and removed last to first, so removal
                        // does not disturb the iteration.
                        PackageRowHolder.bind(container.getChildAt(index))
                    } else {
                        // When the list is longer than the current rows, a new row is inflated
                        // into the container.
                        PackageRowHolder.inflate(fragment.layoutInflater, container)
                    }.apply { root.tag = pkg }

                    itemView.checkBox.apply {
                        text = pkg.packageName
                        isEnabled = pkg.isEnabled

                        // The old listener is detached first, so setting isChecked from data does
                        // not fire a check callback for a row nobody tapped.
                        setOnCheckedChangeListener(null)
                        isChecked = pkg.isChecked
                        // Every checked package whose isOte is false overwrites
                        // selectedReceiverId, so the last such package in the list wins.
                        if (!pkg.isOte && pkg.isChecked) selectedReceiverId = pkg.packageId

                        setOnCheckedChangeListener(
                            LinkedPackageCheckListener(
                                itemView,
                                pkg,
                                fragment,
                                fragment
                            )
                        )
                    }

                    // Hidden only on the last row: with 3 packages, rows 0 and 1 show a divider
                    // and row 2 does not.
                    itemView.divider.isVisible = index != packages.lastIndex
                }

                // Remove unused package rows
                container.children.drop(packages.size)
                    .toList()
                    .asReversed()
                    .forEach(container::removeView)

                // ─────────────────────────────────────────────
                // Durations section
                // ─────────────────────────────────────────────
                val title3 = title3
                // A null duration list counts as empty, so every existing duration row is removed.
                val durations = listDuration.orEmpty()
                // Only the first checked duration counts; if none is checked, the id is null.
                val selectedDurationId = durations.firstOrNull {
                    it.isChecked
                }?.durationId

                requireView().findViewById<TextView>(R.id.durationsTitle).text =
                    title3?.takeIf { it.isNotEmpty() }
                        ?: getString(R.string.choose_the_duration)

                val durationsSection = requireView().findViewById<LinearLayout>(R.id.durationsSection)
                durations.forEachIndexed { index, duration ->
                    val durationRow = if (index < durationsSection.childCount) {
                        DurationRowHolder.bind(durationsSection.getChildAt(index))
                    } else {
                        DurationRowHolder.inflate(fragment.layoutInflater, durationsSection)
                    }

                    durationRow.root.tag = duration
                    durationRow.root.isEnabled = duration.isEnabled

                    // A null id never matches, so a response with no checked duration clears every
                    // row's highlight.
                    val isSelected =
                        selectedDurationId != null && selectedDurationId == duration.durationId

                    durationRow.apply {
                        // Root, title and subTitle selection all follow the same flag, so a reused
                        // row drops any highlight left by an earlier response or tap.
                        root.isSelected = isSelected
                        title.setDecodedText(duration.name)
                        subTitle.text = duration.subTitle

                        if (isSelected) {
                            root.isSelected = true
                            title.isSelected = true
                            subTitle.isSelected = true
                        } else {
                            root.isSelected = false
                            title.isSelected = false
                            subTitle.isSelected = false
                        }
                    }
                    // Each tap goes through DurationSelectAction, which moves the highlight to
                    // this row and sends the current choices to the view model.
                    durationRow.root.setOnClickListener(
                        RowClickListener(0, durationRow, DurationSelectAction(fragment, durationRow, fragment))
                    )
                }

                // Remove unused duration rows
                durationsSection.children.drop(durations.size)
                    .toList()
                    .asReversed()
                    .forEach(durationsSection::removeView)

                // ─────────────────────────────────────────────
                // Receivers section
                // ─────────────────────────────────────────────
                requireView().findViewById<LinearLayout>(R.id.receiversSection).removeAllViews()
                // The card is hidden when the receiver list is null or empty; the section was just
                // emptied, so no stale rows remain.
                requireView().findViewById<MaterialCardView>(R.id.receiversLayout).isVisible =
                    listOfReceivers.orEmpty().isNotEmpty()
                requireView().findViewById<TextView>(R.id.receiverTitle).text =
                    title2?.takeIf { it.isNotEmpty() }
                        ?: getString(R.string.add_cv_receiver)

                // Unlike packages and durations, receiver rows are created fresh on every
                // response.
                listOfReceivers.orEmpty().forEach { receiver ->
                    ReceiverRowHolder.create(
                        fragment.layoutInflater,
                        requireView().findViewById<LinearLayout>(R.id.receiversSection)
                    ).apply {
                        radioButton.text = receiver.receiverName
                        root.tag = receiver
                        descriptionView.text = receiver.description

                        infoButton.setOnClickListener(ReceiverToggleListener(receiver, this, 0))
                        // Both listeners receive this row holder, so each acts on its own row.
                        radioButton.setOnClickListener(ReceiverSelectListener(fragment, this, receiver, fragment))
                    }
                }

                // ─────────────────────────────────────────────
                // Options section
                // ─────────────────────────────────────────────
                requireView().findViewById<LinearLayout>(R.id.optionsSection).removeAllViews()
                // Same pattern as receivers: the options card shows only when at least one option
                // exists.
                requireView().findViewById<MaterialCardView>(R.id.optionsLayout).isVisible =
                    listOfOptions.orEmpty().isNotEmpty()
                requireView().findViewById<TextView>(R.id.optionsTitle).text =
                    title4?.takeIf { it.isNotEmpty() }
                        ?: getString(R.string.please_select_one_of_the_options)

                listOfOptions.orEmpty().forEach { option ->
                    OptionRowHolder.inflate(
                        fragment.layoutInflater,
                        requireView().findViewById<LinearLayout>(R.id.optionsSection)
                    ).apply {
                        radioButton.text = option.optionName
                        root.tag = option
                        radioButton.setOnClickListener(OptionSelectListener(fragment, this, option, fragment))
                    }
                }

                // ─────────────────────────────────────────────
// Total price
// ─────────────────────────────────────────────
                val total = totalPriceTitle+ ": " +totalPriceValue
                // A case-sensitive substring test on the price value; a null value counts as not
                // free.
                val isFree = totalPriceValue.orEmpty().contains("free")
                when (isFree) {
                    // Free case: the price text is hidden and the free card shows subTitle1
                    // instead.
                    true -> {
                        requireView().findViewById<TextView>(R.id.totalPriceText).isVisible = false

                        requireView().findViewById<MaterialCardView>(R.id.freeLayout).isVisible = true
                        requireView().findViewById<TextView>(R.id.FreeTitle).text = subTitle1
                    }
                    // Otherwise the combined text is shown (a title "Total" with value "20" gives
                    // "Total: 20") and the free card is hidden.
                    false -> {
                        requireView().findViewById<TextView>(R.id.totalPriceText).text = total
                        requireView().findViewById<TextView>(R.id.totalPriceText).isVisible = true
                        requireView().findViewById<MaterialCardView>(R.id.freeLayout).isVisible = false
                    }
                }
            }
        }
    }
}
