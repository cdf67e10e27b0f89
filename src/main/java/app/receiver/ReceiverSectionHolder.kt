/*
 * Builds and updates rows of receiver and IPTV package options inside a LinearLayout held only
 * through a WeakReference. Each bind method first removes child rows whose tag is not in the new
 * data. It then reuses the row whose tag matches each item, or inflates a new one. Next it
 * rebuilds that row's option views and attaches listeners. Those listeners mutate the caller's
 * state list and call the caller's callback. Every method returns without doing anything once the
 * layout has been garbage-collected.
 */
package app.receiver

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView as n0_2
import androidx.appcompat.widget.AppCompatImageView as o_2
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.api.response.AdditionalReceiverDto
import app.api.response.IptvAccountsDto
import app.packages.ui.AdditionalReceiverState
import app.packages.ui.IPTVAccountState
import com.google.android.material.checkbox.MaterialCheckBox
import com.ixvadex.cablevision.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class ReceiverSectionHolder(val layoutRef: WeakReference<LinearLayout>) {

    /**
     * The child holder shares this holder's weak reference, so both work on the same layout.
     */
    fun createAdditionalReceiversHolder() = AdditionalReceiversHolder(layoutRef)

    class AdditionalReceiversHolder(val parentRef: WeakReference<LinearLayout>) {

        fun bindReceivers(
            list: List<AdditionalReceiverDto>,
            newStates: List<AdditionalReceiverState>,
            onAdditionalReceiversStateChange: (List<AdditionalReceiverState>) -> Unit
        ) {
            // If the layout is already gone, the whole bind is skipped.
            val parent = parentRef.get() ?: return
            val ids = list.map { it.receiverId }
            // Drop rows whose receiver is no longer in the list
            for (i in parent.childCount - 1 downTo 0) {
                // Walking from the last index down means a removal never shifts children that are
                // still unvisited. A null child returns from the whole method, so the binding
                // below is skipped too.
                val child: View = parent.getChildAt(i) ?: return
                // A child with a non-Long tag gets the key -1, so it is removed unless some
                // receiverId is -1.
                val id: Long = if (child.tag is Long) child.tag as Long else -1
                if (!ids.contains(id)) {
                    parent.removeView(child)
                }
            }
            list.forEach {
                // Rows are matched by their receiverId tag, so an existing row is reused in place
                // instead of being inflated again.
                var inflatedView = parent.findViewWithTag<View>(it.receiverId)
                if (inflatedView == null) {
                    inflatedView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_holder_item_additional_receiver_new, parent, false)
                    inflatedView.tag = parent.id
                    parent.addView(inflatedView)
                }
                // The tag is the key that later binds use to find this row. The listeners also
                // read it at event time to find the receiver in newStates.
                inflatedView.tag = it.receiverId
                inflatedView.findViewById<TextView>(R.id.additionalReceiverTitle).text = it.description
                // The options are cleared first, so rebinding a reused row does not append a
                // second copy of its packages.
                inflatedView.findViewById<LinearLayout>(R.id.additionalReceiversOptions).removeAllViews()
                it.packages.forEach { packageItem ->
                    val options = inflatedView.findViewById<LinearLayout>(R.id.additionalReceiversOptions)
                    LayoutInflater.from(options.context)
                        .inflate(R.layout.layout_holder_item_additional_receiver_item_new, options, false).run {
                            findViewById<TextView>(R.id.title).text = packageItem.packageName
                            // A null isEnabled or isChecked counts as false.
                            findViewById<MaterialCheckBox>(R.id.additionalReceiversOption).isEnabled =
                                packageItem.isEnabled == true
                            findViewById<MaterialCheckBox>(R.id.additionalReceiversOption).isChecked =
                                packageItem.isChecked == true
                            // The listener is attached after isChecked is set, so filling in the
                            // initial value does not fire the callback.
                            findViewById<MaterialCheckBox>(R.id.additionalReceiversOption).setOnCheckedChangeListener(
                                ReceiverCheckListener(newStates, onAdditionalReceiversStateChange, inflatedView, packageItem)
                            )
                            inflatedView.findViewById<LinearLayout>(R.id.additionalReceiversOptions)
                                .addView(this)
                        }
                }
            }
        }

        // Works like bindReceivers, but the rows and their order come from savedIds rather than
        // from list. Each row is a horizontal strip: a title text, then one radio image per
        // package.
        fun bindScrollableReceivers(
            list: List<AdditionalReceiverDto>,
            savedIds: List<Long>,
            newStates: List<AdditionalReceiverState>,
            onAdditionalReceiversStateChange: (List<AdditionalReceiverState>) -> Unit
        ) {
            val parent = parentRef.get() ?: return
            // Drop rows whose receiver is no longer saved
            for (i in parent.childCount - 1 downTo 0) {
                val child: View = parent.getChildAt(i) ?: return
                val id: Long = if (child.tag is Long) child.tag as Long else -1
                if (!savedIds.contains(id)) {
                    parent.removeView(child)
                }
            }

            savedIds.forEach {
                var inflatedView = parent.findViewWithTag<View>(it)
                if (inflatedView == null) {
                    inflatedView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_holder_item_additional_receiver_scrollable, parent, false)
                    inflatedView.tag = it
                    parent.addView(inflatedView)
                }
                inflatedView.tag = it
                // Throws NoSuchElementException if a saved id has no matching DTO in list.
                val receiver = list.first { dto -> dto.receiverId == it }
                // The strip is emptied so a reused row does not collect duplicate columns.
                inflatedView.findViewById<LinearLayout>(R.id.additionalDataSection).removeAllViews()
                n0_2(inflatedView.context, null).apply {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_black_television, 0, 0, 0)
                    // This is 4dp converted to pixels. For example, a density of 2.75 gives 11px.
                    compoundDrawablePadding = (context.resources.displayMetrics.density * 4).roundToInt()
                    gravity = Gravity.CENTER_VERTICAL
                    TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppCompat_Subhead)
                    textSize = 15f
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                    // Passing the current typeface keeps the family from the text appearance and
                    // only adds bold.
                    setTypeface(typeface, Typeface.BOLD)
                    // Uses the same fixed width as the package columns below and the text cells
                    // built by addTextLines.
                    layoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.additional_receiver_field_width), ViewGroup.LayoutParams.WRAP_CONTENT)
                    text = receiver.description
                    inflatedView.findViewById<LinearLayout>(R.id.additionalDataSection).addView(this)
                }

                receiver.packages.forEach { receiverPackage ->
                    o_2(inflatedView.context, null).apply {
                        val outValue = TypedValue()
                        // Resolves the theme's selectableItemBackground to a resource id, which
                        // gives the image the theme's touch feedback.
                        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                        setBackgroundResource(outValue.resourceId)
                        layoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.additional_receiver_field_width), ViewGroup.LayoutParams.WRAP_CONTENT)
                        isEnabled = receiverPackage.isEnabled == true
                        // The starting icon comes from newStates, not from the DTO's isChecked.
                        // This differs from bindReceivers, which reads packageItem.isChecked.
                        val packageState = newStates.find { s -> s.number == it }
                            ?.packages?.find { p -> p.id == receiverPackage.packageId }
                        setImageResource(if (packageState?.isChecked == true) R.mipmap.ic_radio_on else R.mipmap.ic_radio_off)
                        // The listener gets this image so it can swap the icon itself on each
                        // click.
                        setOnClickListener(ReceiverRadioClickListener(newStates, this, onAdditionalReceiversStateChange, inflatedView, receiverPackage))
                        // This adds a 4dp start margin on top of the params set above.
                        layoutParams = (this.layoutParams as LinearLayout.LayoutParams).apply {
                            marginStart = (resources.displayMetrics.density * 4).roundToInt()
                        }
                        inflatedView.findViewById<LinearLayout>(R.id.additionalDataSection).addView(this)
                    }
                }
            }
        }

        // Replaces every child of the layout with one text cell per line. The first line is
        // start-aligned with no margin. Each later line is centred with a 4dp start margin, at the
        // same fixed width as the receiver columns.
        fun addTextLines(lines: List<String>) {
            val parent = parentRef.get() ?: return
            // This also removes any receiver rows already bound to the same layout.
            parent.removeAllViews()
            lines.forEachIndexed { i, s ->
                n0_2(parent.context, null).apply {
                    gravity = if (i == 0) Gravity.START else Gravity.CENTER_HORIZONTAL
                    TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppCompat_Body1)
                    textSize = 13f
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                    layoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.additional_receiver_field_width), ViewGroup.LayoutParams.WRAP_CONTENT)
                    text = s
                    if (i != 0) {
                        layoutParams = (this.layoutParams as LinearLayout.LayoutParams).apply {
                            marginStart = (4 * resources.displayMetrics.density).roundToInt()
                        }
                    }
                    parent.addView(this)
                }
            }
        }
    }

    /**
     * Binds IPTV accounts the same way, but rows are keyed by username String tags instead of Long
     * ids.
     */
    class IptvReceiversHolder(val layoutRef: WeakReference<LinearLayout>) {
        /**
         * Holds the packageId of the last checked radio package seen while binding. It is not
         * reset at the start of a bind, so with no such package it keeps its earlier value. The
         * holder is passed to PackageCheckListener.
         */
        var selectedId: Long? = null

        fun bindIptvAccounts(
            list: List<IptvAccountsDto>,
            newStates: List<IPTVAccountState>,
            onStateChange: (List<IPTVAccountState>, Long) -> Unit
        ) {
            val parent = layoutRef.get() ?: return
            val usernames = list.map { it.username }
            // Drop rows whose account is no longer in the list
            for (i in parent.childCount - 1 downTo 0) {
                val child: View = parent.getChildAt(i) ?: return
                val username: String = if (child.tag is String) child.tag as String else ""
                if (!usernames.contains(username)) {
                    parent.removeView(child)
                }
            }

            list.forEach {
                var inflatedView = parent.findViewWithTag<View>(it.username)
                if (inflatedView == null) {
                    inflatedView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_holder_item_iptv_new, parent, false)
                    inflatedView.tag = parent.id
                    parent.addView(inflatedView)
                }
                // The username tag is what the removal loop and findViewWithTag match on in later
                // binds.
                inflatedView.tag = it.username
                inflatedView.findViewById<TextView>(R.id.iptvTitle).text = it.username
                // The options are cleared so a reused account row does not duplicate its packages.
                inflatedView.findViewById<LinearLayout>(R.id.iptvOptions).removeAllViews()
                it.packages.forEach { item ->
                    val options = inflatedView.findViewById<LinearLayout>(R.id.iptvOptions)
                    LayoutInflater.from(options.context)
                        .inflate(R.layout.layout_holder_sub_item_iptv_new, options, false).run {
                            findViewById<TextView>(R.id.packageExpiryText).text = item.expiryDate
                            // Formats renewalDays through the renewal_days_format string resource.
                            findViewById<TextView>(R.id.packageRenewalText).text = context.getString(R.string.renewal_days_format, item.renewalDays)
                            // A null note leaves the note view with its layout default.
                            item.notes?.let { text -> findViewById<TextView>(R.id.packageIptvNote).text = text }
                            findViewById<TextView>(R.id.packageIptvTitle).text = item.packageName
                            findViewById<CheckBox>(R.id.packageIptvOption).isEnabled = item.isEnabled == true
                            findViewById<CheckBox>(R.id.packageIptvOption).isChecked = item.isChecked
                            // When several radio packages are checked, the last one in list order
                            // wins.
                            if (item.isRadio && item.isChecked) selectedId = item.packageId
                            // The listener is attached after isChecked is set, so the initial
                            // value does not reach onStateChange.
                            findViewById<CheckBox>(R.id.packageIptvOption).setOnCheckedChangeListener(
                                PackageCheckListener(newStates, item, onStateChange, this@IptvReceiversHolder, inflatedView)
                            )
                            inflatedView.findViewById<LinearLayout>(R.id.iptvOptions).addView(this)
                        }
                }
            }
        }
    }
}
