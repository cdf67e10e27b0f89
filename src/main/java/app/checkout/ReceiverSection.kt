/*
 * Keeps the state of the additional-receivers form built inside a LinearLayout and turns taps into
 * recalculation requests. Four inner holders are constructed with the numbers 1 to 4. When
 * executed, each inflates one block of the form, tags the view with itself and appends it to the
 * layout. A tap on a TV-count option or a package toggle updates the stored index or the receivers
 * table. refresh() then rebuilds the selection from that table and passes it to listener.
 */
package app.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.LinearLayout
import android.widget.TextView
import app.api.response.AdditionalReceiverDto
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.RenewablesSelectedDto
import app.api.response.RenewalSummary
import app.packages.ui.AdditionalReceiverState
import app.packages.ui.IdKeyedItem
import com.ixvadex.cablevision.R
import java.lang.ref.WeakReference

class ReceiverSection(layout: LinearLayout) {
    /**
     * Held weakly so the section does not keep the layout alive; once the layout is gone, each
     * holder's execute inflates and adds nothing.
     */
    val container = WeakReference(layout)
    /**
     * Lazy so the inner holders are created once, and the same ReceiversScrollableHolder is read
     * in refresh and written in onAdditionalReceiversStateChange.
     */
    val holders by lazy { setOf<IdKeyedItem>(TvCountHolder(), TvCountDynamicHolder(), ReceiversScrollableHolder(), TotalPriceHolder()) }
    var selectedIndex = 0
    /**
     * Defaults to a no-op so refresh can call it before any real listener is set.
     */
    var listener: (Int, List<RenewablesSelectedDto>, Long, List<AdditionalReceiversSelectedDto>) -> Unit = NoOpUpdater
    var selectedItems = emptyList<RenewablesSelectedDto>()
    var receivers = emptyList<AdditionalReceiversSelectedDto>()
    var summary: RenewalSummary? = null

    fun refresh() {
        val holder = holders.filterIsInstance<ReceiversScrollableHolder>()
        // Rebuilt from slaveGroups on every call; e.g. group 2 with package A checked and B
        // unchecked becomes AdditionalReceiversSelectedDto(2, [PackageSelection(true, A.id),
        // PackageSelection(false, B.id)]).
        receivers = holder.first().slaveGroups.map { g ->
            AdditionalReceiversSelectedDto(g.number, g.packages.map { AdditionalReceiversSelectedDto.PackageSelection((it.isChecked), it.id) })
        }
        // The third argument is always 0 here.
        listener.invoke(selectedIndex, selectedItems, 0, receivers)
    }

    /** A TV-count option was tapped: it alone is selected, and the form is recalculated. */
    fun onTvCountClicked(option: View) {
        (option.parent as? ViewGroup)?.children?.forEach { it.isSelected = it == option }
        // Each option's tag must be an Int, or this cast throws ClassCastException.
        selectedIndex = option.tag as Int
        refresh()
    }

    /** A receiver package was toggled: the receivers table keeps the new states, and the form is recalculated. */
    fun onAdditionalReceiversStateChange(states: List<AdditionalReceiverState>) {
        // Stored before refresh, because refresh reads slaveGroups to build receivers.
        holders.filterIsInstance<ReceiversScrollableHolder>().first().slaveGroups = states
        refresh()
    }

    inner class TvCountHolder : IdKeyedItem(1) {
        override fun execute() {
            // Inflated with attachToRoot false and then added, so the block lands after any views
            // already in the layout.
            container.get()?.let { upstream -> LayoutInflater.from(upstream.context).inflate(R.layout.layout_holder_number_of_tvs_additional, upstream, false) }
                .also { it?.tag = this }.also { e -> container.get()?.addView(e) }
        }
    }

    inner class TvCountDynamicHolder : IdKeyedItem(2) {

        override fun execute() {
            container.get()?.let { upstream -> LayoutInflater.from(upstream.context).inflate(R.layout.layout_holder_number_of_tvs_additional_dynamic, upstream, false) }
                .also { it?.tag = this }
                .also { it?.let { view -> view.findViewById<TextView>(R.id.numberOfTVsHeaderText).setText(R.string.select_number_of_tvs) } }
                .also { e -> container.get()?.addView(e) }
        }
    }

    inner class ReceiversScrollableHolder : IdKeyedItem(3) {
        var receiverItems = emptyList<AdditionalReceiverDto>()
        var receiverIds = emptyList<Long>()
        var slaveGroups = emptyList<AdditionalReceiverState>()
        override fun execute() {
            container.get()?.let { upstream -> LayoutInflater.from(upstream.context).inflate(R.layout.layout_holder_additional_receivers_scrollable, upstream, false) }
                .also { it?.tag = this }
                .also { e -> container.get()?.addView(e) }
        }
    }

    inner class TotalPriceHolder : IdKeyedItem(4) {
        override fun execute() {
            container.get()?.let { upstream -> LayoutInflater.from(upstream.context).inflate(R.layout.layout_holder_total_price_additional, upstream, false) }
                .also { it?.tag = this }
                .also { e -> container.get()?.addView(e) }
        }
    }

    private object NoOpUpdater : (Int, List<RenewablesSelectedDto>, Long, List<AdditionalReceiversSelectedDto>) -> Unit {
        override fun invoke(arg1: Int, arg2: List<RenewablesSelectedDto>, arg3: Long, arg4: List<AdditionalReceiversSelectedDto>) {
// No-Op
        }
    }

}
