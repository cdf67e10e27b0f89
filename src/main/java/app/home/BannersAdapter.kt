/*
 * RecyclerView adapter showing one item_banner per BannerItem, loading item.image into its
 * SimpleDraweeView and reporting a tap on the whole item as the banner link.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.cablevision.R
import app.data2.BannerItem

class BannersAdapter(
    val items: List<BannerItem>,
    val onBannerClick: (String) -> Unit
) : RecyclerView.Adapter<BannersAdapter.BannerViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = items[position]
        // The view is looked up on each bind, and the !! throws if item_banner lacks R.id.image.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.image)!!.setImageURI(item.image)
        // A null link is passed as an empty string, so onBannerClick always receives a String.
        holder.itemView.setOnClickListener { onBannerClick(item.link.orEmpty()) }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
