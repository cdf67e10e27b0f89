/*
 * RecyclerView adapter for the latest-news list. It creates one item_news row per NewsItem and
 * binds the logo, sender, date and an HTML-rendered message.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data2.NewsItem
import app.text.fromHtml
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.cablevision.R

class NewsAdapter(
    val items: List<NewsItem>,
) : RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {

    /**
     * The row count follows the list given at construction; the adapter offers no way to update
     * it.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_news, parent, false)
        return NewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val newsItem = items[position]
        with(holder.itemView) {
            // setImageURI on SimpleDraweeView loads the logo from its URI string through Fresco.
            findViewById<SimpleDraweeView>(R.id.logo)!!.setImageURI(newsItem.newsLogo)
            findViewById<TextView>(R.id.sender)!!.text = newsItem.newsSender
            findViewById<TextView>(R.id.date)!!.text = newsItem.newsDate
            // The HTML message is converted to styled text and then trimmed of leading and
            // trailing whitespace.
            findViewById<TextView>(R.id.message)!!.text =
                fromHtml(newsItem.newsMessage).trim()
        }
    }

    class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
