/*
 * A RecyclerView adapter that shows one expandable card per PackageItem, with basic info, up to
 * eight channels in a nested list, price text and an optional read-more link. Expanded state is
 * kept per adapter position in a map that the adapter owns. On rebind a card is shown open or
 * closed without animation. A tap on the arrow or the top area flips the map entry and animates
 * the height through the companion's expand or collapse. Both tap targets stay disabled during the
 * animation and are turned back on at its end.
 */
package app.packages.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.data2.PackageItem
import app.text.fromHtml as toPlainString
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.item_packages_package.view.*

class PackagesAdapter(
    val packages: List<PackageItem>,
    val onChannelsClick: (title: String, channels: List<PackageItem.ChannelItem>) -> Unit,
    val onReadMore: (String) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    // Expanded flag per adapter position
    private val expandedStates = mutableMapOf<Int, Boolean>()

    // Each holder gets its own PackageChannelsAdapter, set up once in init and refilled on every
    // bind.
    class PackageViewHolder(view: View, channelsAdapter: PackageChannelsAdapter) : ViewHolder(view) {

        val viewAllChannelsButton: MaterialButton =
            itemView.viewAllChannelsButton
        val readMoreButton: TextView =
            itemView.readMoreButton

        companion object {
            /**
             * Animates from the current measured height to zero over 300 ms, with updates going to
             * CollapseAnimatorListener. At the end the layout is hidden and onEnd runs.
             */
            fun collapse(layout: LinearLayout, onEnd: () -> Unit) {
                val initialHeight = layout.measuredHeight
                ValueAnimator.ofInt(initialHeight, 0).apply {
                    duration = 300
                    addUpdateListener(CollapseAnimatorListener(layout))
                    addListener(HideViewOnAnimationEnd(layout, onEnd))
                }.start()
            }

            fun expand(layout: LinearLayout, onEnd: () -> Unit) {
                // Measures at the parent's exact width with unbounded height, so measuredHeight
                // becomes the full height the content needs at that width. For example, a 1080 px
                // wide parent gives the content height at 1080 px.
                layout.measure(
                    View.MeasureSpec.makeMeasureSpec((layout.parent as View).width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val targetHeight = layout.measuredHeight
                // The height is set to 0 before the view is made visible, so the animation starts
                // from a closed layout rather than from full size.
                layout.layoutParams.height = 0
                layout.visibility = View.VISIBLE
                ValueAnimator.ofInt(0, targetHeight).apply {
                    duration = 300
                    addUpdateListener(ExpandAnimatorListener(layout))
                    addListener(CallbackOnAnimationEnd(onEnd))
                }.start()
            }
        }

        init {
            itemView.internalChannelsRV.run {
                // A one-column grid. Nested scrolling is off so the inner list does not scroll on
                // its own inside the outer RecyclerView.
                layoutManager = GridLayoutManager(view.context, 1)
                adapter = channelsAdapter
                isNestedScrollingEnabled = false
            }
        }
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PackageViewHolder instances.
        holder as PackageViewHolder
        // The adapter-wide map is passed in so that the state survives when a holder is recycled.
        holder.bind(packages[position], expandedStates)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = R.layout.item_packages_package
        val inflatedView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return PackageViewHolder(
            inflatedView, PackageChannelsAdapter()
        )
    }

    private fun PackageViewHolder.bind(packageItem: PackageItem, isExpandedStates: MutableMap<Int, Boolean>) {
        bindBasicInfo(packageItem)
        bindChannelsRecyclerView(packageItem)
        bindBottomUI(packageItem)
        bindReadMore(packageItem)
        bindExpandableContent(isExpandedStates)
        // Listeners are set again on every bind so that they capture the item now bound to this
        // recycled holder.
        viewAllChannelsButton.setOnClickListener {
            onChannelsClick(packageItem.packageItemName, packageItem.packageChannels)
        }
        readMoreButton.setOnClickListener {
            // Does nothing when the item has no link.
            packageItem.packageLink?.let { onReadMore(it) }
        }
    }

    private fun PackageViewHolder.bindBasicInfo(packageItem: PackageItem) {
        itemView.image.setImageURI(packageItem.packageImage)
        itemView.name.text = packageItem.packageItemName
        itemView.description.text = packageItem.packageDescription.toPlainString().trim()
    }

    private fun PackageViewHolder.bindChannelsRecyclerView(packageItem: PackageItem) {
        (itemView.internalChannelsRV.adapter as? PackageChannelsAdapter)?.run {
            // Shows at most 8 channels, while the view-all button passes the full list.
            val limitedChannels = packageItem.packageChannels.take(8)
            // The holder's channel adapter is reused across items, so its list is replaced rather
            // than appended.
            items.clear()
            items.addAll(limitedChannels)
            notifyDataSetChanged()
        }
    }

    private fun PackageViewHolder.bindBottomUI(packageItem: PackageItem) {
        itemView.pricePeriodText.text =
            packageItem.packagePriceDescription.toPlainString().trim()
    }

    private fun PackageViewHolder.bindReadMore(packageItem: PackageItem) {
        // Hidden when the link is null, empty or only whitespace.
        itemView.readMoreButton.isVisible = !packageItem.packageLink.isNullOrBlank()
    }

    private fun PackageViewHolder.bindExpandableContent(isExpandedStates: MutableMap<Int, Boolean>) {

        // A missing entry counts as collapsed, so new cards start closed.
        if (isExpandedStates[adapterPosition] == true) {

            itemView.expandedContentLayout.visibility = View.VISIBLE
            itemView.arrow.rotation = 0f
            itemView.arrow.setImageResource(R.mipmap.ic_arrow_up)

        } else {

            itemView.expandedContentLayout.visibility = View.GONE
            itemView.arrow.rotation = 0f
            itemView.arrow.setImageResource(R.mipmap.ic_arrow_down)

        }
        // The arrow and the top area both toggle the same state.
        itemView.arrow.setOnClickListener {
            toggleExpandedContent(isExpandedStates)
        }
        itemView.clickableTopArea.setOnClickListener {
            toggleExpandedContent(isExpandedStates)
        }
    }

    // Flips the stored state and animates the content; the clickable areas are re-enabled when the animation ends.
    private fun PackageViewHolder.toggleExpandedContent(isExpandedStates: MutableMap<Int, Boolean>) {
        // adapterPosition is read at tap time. The first tap on a card with no entry stores true
        // and expands it.
        val wasExpanded = isExpandedStates[adapterPosition] == true
        isExpandedStates[adapterPosition] = !wasExpanded
        // Disabling both targets stops a second tap from starting a new animation while this one
        // runs.
        itemView.clickableTopArea.isClickable = false
        itemView.arrow.isClickable = false
        if (wasExpanded) {
            // The arrow icon switches right away, before the animation starts.
            itemView.arrow.setImageResource(R.mipmap.ic_arrow_down)
            PackageViewHolder.collapse(itemView.expandedContentLayout, EnableClickableAreasAction(itemView))
        } else {
            itemView.arrow.setImageResource(R.mipmap.ic_arrow_up)
            PackageViewHolder.expand(itemView.expandedContentLayout, EnableClickableAreasAction(itemView))
        }
    }
}
