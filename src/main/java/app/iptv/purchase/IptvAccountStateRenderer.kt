package app.iptv.purchase

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.m_2
import androidx.core.view.children
import androidx.core.view.isVisible
import checkrow.JsonPreference
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment
import durationrow.DurationRowHolder
import receiverrow.ReceiverRowHolder
import app.api.response.IptvAccountPackagesResponse
import textutil.applyText

/**
 * Renders a packages response into the new-account screen. Package and duration rows are reused by
 * index, so calling this again updates the screen in place.
 */
internal class IptvAccountStateRenderer(private val fragment: BuyNewIPTVAccountFragment) :
    (IptvAccountPackagesResponse) -> Unit {

    override fun invoke(data: IptvAccountPackagesResponse) {
        (fragment.findCachedViewById(R.id.proceedButton) as MaterialButton).isClickable = true
        val packagesTitle = data.getSubTitle1()
        val packagesList = data.getListRenewables()
        (fragment.findCachedViewById(R.id.packagesTitle) as TextView).text = packagesTitle.takeIf { !it.isNullOrEmpty() }
            ?: fragment.getString(R.string.packages_included_in_installation_offer)

        val listView = fragment.findCachedViewById(R.id.packagesSection) as LinearLayout
        packagesList.forEachIndexed { index, iptvPackage ->
            val checkBox = if (index < listView.childCount) {
                JsonPreference.bind(listView.getChildAt(index))
            } else {
                JsonPreference.create(fragment.layoutInflater, listView)
            }

            checkBox.root.tag = iptvPackage

            val checkBoxView = checkBox.checkBox as MaterialCheckBox
            checkBoxView.text = iptvPackage.getPackageName()

            checkBoxView.isEnabled = iptvPackage.isEnabled()
            // The listener is removed before isChecked is set, so restoring the state does not
            // trigger PackageCheckedListener. The new listener is attached afterwards.
            checkBoxView.setOnCheckedChangeListener(null)
            checkBoxView.isChecked = iptvPackage.isChecked()
            // Only checked packages that are not Ote set lastRequestId. If several qualify, the
            // last one in the list wins.
            if (!iptvPackage.isOte()) {
                if (iptvPackage.isChecked()) fragment.lastRequestId = iptvPackage.getPackageId()
            }
            checkBoxView.setOnCheckedChangeListener(
                PackageCheckedListener(checkBox, iptvPackage, fragment, fragment)
            )
            // Every row except the last gets a divider. A single-item list shows none.
            checkBox.divider.isVisible = (index != packagesList.lastIndex)
        }

        // Rows left over from a longer previous list are removed
        listView.children
            .drop(packagesList.size)
            .toList()
            .forEach { listView.removeView(it) }

        val durationsTitle = data.getTitle3()
        val listDuration = data.getListDuration()

        // The first checked duration is used. If none is checked this is null, and no row is shown
        // selected.
        var selectedDuration = listDuration.find { it.isChecked() }

        (fragment.findCachedViewById(R.id.durationsTitle) as TextView).text = durationsTitle.takeIf { !it.isNullOrEmpty() }
            ?: fragment.getString(R.string.choose_the_duration)

        val durationsListView = fragment.findCachedViewById(R.id.durationsSection) as LinearLayout
        listDuration.forEachIndexed { index, item ->
            val layoutView = if (index < durationsListView.childCount) {
                DurationRowHolder.bind(durationsListView.getChildAt(index))
            } else {
                DurationRowHolder.create(fragment.layoutInflater, durationsListView)
            }

            val action = SelectNewDurationAction(fragment, layoutView, fragment)

            layoutView.root.tag = item
            layoutView.root.isEnabled = item.isEnabled()
            layoutView.root.isSelected = item.durationId == selectedDuration?.durationId
            layoutView.root.setOnClickListener(DurationRowClickListener(1, layoutView, action))

            layoutView.option.applyText(item.getName())

            layoutView.priceText.text = item.getSubTitle()

            // Selection is applied to the row and both of its texts together, replacing the value
            // set above.
            if (item.durationId == selectedDuration?.durationId) {
                layoutView.root.isSelected = true
                layoutView.option.isSelected = true
                layoutView.priceText.isSelected = true
            } else {
                layoutView.root.isSelected = false
                layoutView.option.isSelected = false
                layoutView.priceText.isSelected = false
            }
        }
        (fragment.findCachedViewById(R.id.receiversSection) as LinearLayout).removeAllViews()
        (fragment.findCachedViewById(R.id.receiversLayout) as MaterialCardView).isVisible =
            data.getListOfReceivers().isNotEmpty()
        (fragment.findCachedViewById(R.id.receiverTitle) as TextView).text =
            data.getTitle2().takeIf { it.isNullOrEmpty().not() }
                ?: fragment.getString(R.string.add_cv_receiver)


        data.getListOfReceivers().forEach { deviceOptions ->
            val receiverLayout = ReceiverRowHolder.create(
                fragment.layoutInflater, fragment.findCachedViewById(R.id.receiversSection) as LinearLayout
            )

            (receiverLayout.radioButton as MaterialRadioButton).text = deviceOptions.getReceiverName()
            (receiverLayout.root as LinearLayout).tag = deviceOptions
            (receiverLayout.nameText as TextView).text = deviceOptions.getDescription()
            (receiverLayout.deleteButton as ImageButton).setOnClickListener(
                ReceiverToggleListener(deviceOptions, receiverLayout, 1)
            )

            (receiverLayout.radioButton as MaterialRadioButton).setOnClickListener(
                ReceiverSelectListener(fragment, receiverLayout, deviceOptions, fragment)
            )
        }
        (fragment.findCachedViewById(R.id.optionsSection) as LinearLayout).removeAllViews()
        (fragment.findCachedViewById(R.id.optionsLayout) as MaterialCardView).isVisible =
            data.getListOfOptions().isNotEmpty()
        (fragment.findCachedViewById(R.id.optionsTitle) as TextView).text = data.getTitle4().takeIf { it.isNullOrEmpty().not() }
            ?: fragment.getString(R.string.please_select_one_of_the_options)

        data.getListOfOptions().forEach { options ->
            val optionLayout = m_2.i(
                fragment.layoutInflater, fragment.findCachedViewById(R.id.optionsSection) as LinearLayout
            )
            (optionLayout.b as MaterialRadioButton).text = options.getOptionName()
            (optionLayout.a as LinearLayout).tag = options
            (optionLayout.b as MaterialRadioButton).setOnClickListener(
                OptionSelectListener(fragment, optionLayout, options, fragment)
            )
        }


        val totalPriceTitle = data.getTotalPriceTitle()
        val totalPriceValue = data.getTotalPriceValue()
        // The match ignores case, so "FREE" or "Free" also count as free. Any other value is shown
        // as "title: value", for example "Total: 25".
        val isFree = data.getTotalPriceValue().equals("free", true)
        val freeText = data.getSubTitle1()

        when {
            isFree -> {
                (fragment.findCachedViewById(R.id.totalPriceText) as TextView).isVisible = false
                (fragment.findCachedViewById(R.id.freeLayout) as MaterialCardView).isVisible = true
                (fragment.findCachedViewById(R.id.FreeTitle) as TextView).text = freeText
            }

            else -> {
                (fragment.findCachedViewById(R.id.totalPriceText) as TextView).text =
                    "$totalPriceTitle: $totalPriceValue"
            }
        }
    }
}
