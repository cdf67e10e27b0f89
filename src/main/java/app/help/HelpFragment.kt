/*
 * Shows the help screen by handing the fragment_help layout to the base class's createContentView,
 * and empties the entries map in clearCache when the view is destroyed.
 */
package app.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.BaseFragment
import com.ixvadex.cablevision.R

class HelpFragment : BaseFragment() {
    val entries: LinkedHashMap<Any, Any?> = LinkedHashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater.context, R.layout.fragment_help, 0, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView(), so entries stays filled until the base fragment has
        // torn down its view.
        clearCache()
    }

    override fun clearCache() {
        entries.clear()
    }
}
