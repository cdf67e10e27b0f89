/*
 * Fills the buy-new-IPTV screen from a packages response: package checkboxes, duration rows,
 * receiver and option radio rows, and the price area. Every view belongs to the fragment and is
 * looked up through findCachedViewById. The fragment also receives state here: lastRequestId is
 * set from the checked packages, and each listener built here is given the fragment. Package and
 * duration rows are reused in place and then trimmed. Receiver and option sections are cleared and
 * rebuilt on each call. Calling it again with a new response redraws the screen without duplicate
 * rows.
 */
package app.iptv.purchase

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.rows.OptionRowHolder
import androidx.core.view.children
import androidx.core.view.isVisible
import app.rows.PackageRowHolder as JsonPreference
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment
import app.rows.DurationRowHolder
import app.rows.ReceiverRowHolder
import app.api.response.IptvAccountPackagesResponse
import app.codes.setDecodedText as applyText
import app.iptv.purchase.ClickDispatcher as DurationRowClickListener

/**
 * Implements a one-argument function type, so an instance can be called directly with a response.
 */
internal class IptvAccountStateRenderer(private val fragment: BuyNewIPTVAccountFragment) :
    (IptvAccountPackagesResponse) -> Unit {

    override fun invoke(data: IptvAccountPackagesResponse) {
        (fragment.findCachedViewById(R.id.proceedButton) as MaterialButton).isClickable = true
        // A null or empty subtitle falls back to the default packages heading string.
        val packagesTitle = data.subTitle1
        // A null package list is treated as empty, and the trimming step below then removes every
        // existing package row.
        val packagesList = data.listRenewables.orEmpty()
        (fragment.findCachedViewById(R.id.packagesTitle) as TextView).text = packagesTitle.takeIf { !it.isNullOrEmpty() }
            ?: fragment.getString(R.string.packages_included_in_installation_offer)

        val listView = fragment.findCachedViewById(R.id.packagesSection) as LinearLayout
        packagesList.forEachIndexed { index, iptvPackage ->
            val checkBox = if (index < listView.childCount) {
                JsonPreference.bind(listView.getChildAt(index))
            } else {
                JsonPreference.inflate(fragment.layoutInflater, listView)
            }

            // The package is kept as the row's tag, which makes the model reachable from the view.
            checkBox.root.tag = iptvPackage

            val checkBoxView = checkBox.checkBox as MaterialCheckBox
            checkBoxView.text = iptvPackage.packageName

            checkBoxView.isEnabled = iptvPackage.isEnabled
            // The old listener is detached before isChecked is set. Otherwise, setting the state
            // on a reused row would fire the previous listener as though the user had tapped it.
            checkBoxView.setOnCheckedChangeListener(null)
            checkBoxView.isChecked = iptvPackage.isChecked
            // Only non-Ote packages that arrive checked update lastRequestId; when several are
            // checked, the last one in list order wins.
            if (!iptvPackage.isOte) {
                if (iptvPackage.isChecked) fragment.lastRequestId = iptvPackage.packageId
            }
            checkBoxView.setOnCheckedChangeListener(
                PackageCheckedListener(checkBox, iptvPackage, fragment, fragment)
            )
            // The divider is hidden only on the last row: with 3 packages, rows 0 and 1 show it
            // and row 2 does not.
            checkBox.divider.isVisible = (index != packagesList.lastIndex)
        }

        // Rows left over from a longer previous list are removed
        listView.children
            .drop(packagesList.size)
            .toList()
            .forEach { listView.removeView(it) }

        val durationsTitle = data.title3
        val listDuration = data.listDuration.orEmpty()

        // The first duration marked checked decides which row is drawn as selected; when none is
        // checked, each row's durationId is compared with null instead.
        var selectedDuration = listDuration.find { it.isChecked }

        (fragment.findCachedViewById(R.id.durationsTitle) as TextView).text = durationsTitle.takeIf { !it.isNullOrEmpty() }
            ?: fragment.getString(R.string.choose_the_duration)

        val durationsListView = fragment.findCachedViewById(R.id.durationsSection) as LinearLayout
        listDuration.forEachIndexed { index, item ->
            val layoutView = if (index < durationsListView.childCount) {
                DurationRowHolder.bind(durationsListView.getChildAt(index))
            } else {
                DurationRowHolder.inflate(fragment.layoutInflater, durationsListView)
            }

            // Each row gets its own SelectNewDurationAction, which is handed to the row's click
            // listener together with the row holder.
            val action = SelectNewDurationAction(fragment, layoutView, fragment)

            layoutView.root.tag = item
            layoutView.root.isEnabled = item.isEnabled
            layoutView.root.isSelected = item.durationId == selectedDuration?.durationId
            layoutView.root.setOnClickListener(DurationRowClickListener(1, layoutView, action))

            layoutView.title.applyText(item.name)

            layoutView.subTitle.text = item.subTitle

            // Selection is applied to the row and both of its text views together, so their
            // selected states stay in step.
            if (item.durationId == selectedDuration?.durationId) {
                layoutView.root.isSelected = true
                layoutView.title.isSelected = true
                layoutView.subTitle.isSelected = true
            } else {
                layoutView.root.isSelected = false
                layoutView.title.isSelected = false
                layoutView.subTitle.isSelected = false
            }
        }
        durationsListView.children
            .drop(listDuration.size)
            .toList()
            .forEach { durationsListView.removeView(it) }
        (fragment.findCachedViewById(R.id.receiversSection) as LinearLayout).removeAllViews()
        (fragment.findCachedViewById(R.id.receiversLayout) as MaterialCardView).isVisible =
            data.listOfReceivers.orEmpty().isNotEmpty()
        (fragment.findCachedViewById(R.id.receiverTitle) as TextView).text =
            data.title2.takeIf { it.isNullOrEmpty().not() }
                ?: fragment.getString(R.string.add_cv_receiver)


        data.listOfReceivers.orEmpty().forEach { deviceOptions ->
            val receiverLayout = ReceiverRowHolder.create(
                fragment.layoutInflater, fragment.findCachedViewById(R.id.receiversSection) as LinearLayout
            )

            (receiverLayout.radioButton as MaterialRadioButton).text = deviceOptions.receiverName
            (receiverLayout.root as LinearLayout).tag = deviceOptions
            receiverLayout.descriptionView.text = deviceOptions.description
            // Each receiver row has two listeners: one on the info button, built from the receiver
            // and its row, and one on the radio button, which also holds the fragment.
            receiverLayout.infoButton.setOnClickListener(
                ReceiverToggleListener(deviceOptions, receiverLayout, 1)
            )

            (receiverLayout.radioButton as MaterialRadioButton).setOnClickListener(
                ReceiverClickListener(fragment, receiverLayout, deviceOptions, fragment)
            )
        }
        (fragment.findCachedViewById(R.id.optionsSection) as LinearLayout).removeAllViews()
        (fragment.findCachedViewById(R.id.optionsLayout) as MaterialCardView).isVisible =
            data.listOfOptions.orEmpty().isNotEmpty()
        (fragment.findCachedViewById(R.id.optionsTitle) as TextView).text = data.title4.takeIf { it.isNullOrEmpty().not() }
            ?: fragment.getString(R.string.please_select_one_of_the_options)

        data.listOfOptions.orEmpty().forEach { options ->
            val optionLayout = OptionRowHolder.inflate(
                fragment.layoutInflater, fragment.findCachedViewById(R.id.optionsSection) as LinearLayout
            )
            optionLayout.radioButton.text = options.optionName
            optionLayout.root.tag = options
            optionLayout.radioButton.setOnClickListener(
                OptionClickListener(fragment, optionLayout, options, fragment)
            )
        }


        val totalPriceTitle = data.totalPriceTitle
        val totalPriceValue = data.totalPriceValue
        // The price counts as free when totalPriceValue equals "free" ignoring case, so "FREE" or
        // "Free" also switch to the free card; a null value is not free.
        val isFree = data.totalPriceValue.equals("free", true)
        // The free card's title reuses subTitle1, the same field that sets the packages heading.
        val freeText = data.subTitle1

        when {
            isFree -> {
                (fragment.findCachedViewById(R.id.totalPriceText) as TextView).isVisible = false
                (fragment.findCachedViewById(R.id.freeLayout) as MaterialCardView).isVisible = true
                (fragment.findCachedViewById(R.id.FreeTitle) as TextView).text = freeText
            }

            else -> {
                (fragment.findCachedViewById(R.id.totalPriceText) as TextView).isVisible = true
                (fragment.findCachedViewById(R.id.freeLayout) as MaterialCardView).isVisible = false
                (fragment.findCachedViewById(R.id.totalPriceText) as TextView).text =
                    "$totalPriceTitle: $totalPriceValue"
            }
        }
    }
}
