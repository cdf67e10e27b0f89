/*
 * Fills the renew screen from a PackageDetails basket: package checkboxes, duration rows and the
 * price fields. Rows in the package and duration sections are rebound by position when they
 * already exist and inflated otherwise, and leftover package rows are removed afterward. The
 * listeners built for each row receive the fragment. The proceed button is re-enabled first,
 * through the fragment's view binding.
 */
package app.iptv.purchase

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import app.rows.PackageRowHolder as JsonPreference
import com.google.android.material.checkbox.MaterialCheckBox
import com.ixvadex.cablevision.R
import app.data2.PackageDetails
import app.rows.DurationRowHolder
import app.codes.setDecodedText as applyText
import app.iptv.purchase.ClickDispatcher as DurationRowClickListener

internal class IptvBasketRenderer(private val fragment: RenewIptvFragment) :
    (PackageDetails) -> Unit {

    override fun invoke(basket: PackageDetails) {
        // The null-checked chain skips this when viewBinding or its button is null.
        fragment.viewBinding?.proceedButton?.isClickable = true

        val title = basket.code
        val packages = basket.packages

        (fragment.findCachedViewById(R.id.packagesTitle) as TextView).text = title
            ?: fragment.getString(R.string.packages_included_in_installation_offer)

        val listView = fragment.findCachedViewById(R.id.packagesSection) as LinearLayout
        packages.forEachIndexed { index, item ->

            val checkBox = if (index < listView.childCount) JsonPreference.bind(listView.getChildAt(index))
                else JsonPreference.inflate(fragment.layoutInflater, listView)

            checkBox.root.tag = item

            val checkBoxView = checkBox.checkBox as MaterialCheckBox
            checkBoxView.text = item.name

            checkBoxView.isEnabled = item.isEnabled
            // The checked state is set before the new listener is attached, so the new listener
            // does not see this assignment.
            checkBoxView.isChecked = item.isChecked
            checkBoxView.setOnCheckedChangeListener(PackageCheckListener(checkBox, fragment))
            // The divider is shown on every package row except the last.
            checkBox.divider.isVisible = (index != packages.lastIndex)
        }

        // Rows left over from a longer previous list are removed
        listView.children
            .drop(packages.size)
            .toList()
            .forEach { listView.removeView(it) }

        val durationsTitle = basket.label
        val terms = basket.terms

        // expiryTimestamp is compared with each term's duration to decide which duration row is
        // drawn as selected.
        var selectedDuration = basket.expiryTimestamp

        (fragment.findCachedViewById(R.id.durationsTitle) as TextView).text = durationsTitle
            ?: fragment.getString(R.string.choose_the_duration)

        val durationsListView = fragment.findCachedViewById(R.id.durationsSection) as LinearLayout

        terms.forEachIndexed { index, item ->
            val layoutView = if (index < durationsListView.childCount) DurationRowHolder.bind(
                durationsListView.getChildAt(index)
            )
            else DurationRowHolder.inflate(fragment.layoutInflater, durationsListView)

            // Each row gets its own SelectRenewDurationAction, wrapped in the click listener
            // together with the row holder.
            val action = SelectRenewDurationAction(fragment, layoutView, fragment)

            layoutView.root.tag = item
            // A duration row is enabled only for recurring terms.
            layoutView.root.isEnabled = item.isRecurring
            layoutView.root.isSelected = item.duration == selectedDuration
            layoutView.root.setOnClickListener(DurationRowClickListener(2, layoutView, action))

            layoutView.title.applyText(item.label)

            layoutView.subTitle.text = item.unit

            // The row and both of its text views take the same selected state.
            if (item.duration == selectedDuration) {
                layoutView.root.isSelected = true
                layoutView.title.isSelected = true
                layoutView.subTitle.isSelected = true
            } else {
                layoutView.root.isSelected = false
                layoutView.title.isSelected = false
                layoutView.subTitle.isSelected = false
            }
        }

        val totalPriceTitle = basket.notice
        val totalPriceValue = basket.token

        (fragment.findCachedViewById(R.id.totalPriceTitle) as TextView).text = totalPriceTitle
            ?: fragment.getString(R.string.total_price)
        (fragment.findCachedViewById(R.id.totalPriceText) as TextView).text = totalPriceValue
    }
}
