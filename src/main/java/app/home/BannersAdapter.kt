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
) : RecyclerView.e_2<BannersAdapter.BannerViewHolder>() {

    override fun c(): Int = items.size

    override fun i(parent: RecyclerView, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        )
    }

    override fun h(holder: BannerViewHolder, position: Int) {
        val item = items[position]
        holder.a.findViewById<SimpleDraweeView>(R.id.image).setImageURI(item.image)
        // Reset on each bind so a recycled holder reports the id of its current item, not the
        // whole item.
        holder.a.setOnClickListener { onBannerClick(item.id) }
    }

    class BannerViewHolder(view: View) : RecyclerView.b0(view)
}
