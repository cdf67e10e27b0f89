/*
 * Observes the latest news. Each emitted list gets a new NewsAdapter in the latest-news list,
 * which replaces the previous adapter.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.data2.NewsItem
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.HomeFragment
import kotlin.jvm.internal.Lambda

class LatestNewsObserver(val fragment: HomeFragment) : Lambda<Unit>(1), (List<NewsItem>) -> Unit {

    override fun invoke(news: List<NewsItem>) {
        fragment.requireView().findViewById<RecyclerView>(R.id.latestNewsRV)!!.adapter = NewsAdapter(news)
    }
}
