/*
 * RecyclerView adapter rendering each HomePackageItem as item_home_package with its image and
 * name. Only the select button reports the item through onItemClick, and that button is found once
 * per holder.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import app.data2.HomePackageItem

class PackagesAdapter(
    val items: List<HomePackageItem>,
    val onItemClick: (HomePackageItem) -> Unit
) : RecyclerView.Adapter<PackagesAdapter.PackageViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): PackageViewHolder {
        return PackageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_package, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val item = items[position]
        // The image and name views are found on every bind, and !! throws if the layout lacks
        // either id.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.image)!!.setImageURI(item.image)
        holder.itemView.findViewById<TextView>(R.id.name)!!.text = item.name
        // The listener is replaced on each bind, so a recycled holder reports its current item.
        holder.selectButton.setOnClickListener { onItemClick(item) }
    }

    class PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selectButton: MaterialButton = view.findViewById(R.id.selectButton)!!
    }
}
