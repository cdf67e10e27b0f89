/*
 * Shows a web page whose address comes from the about_link string resource, returned through
 * getUrl to BaseWebViewFragment. It also adds a share action to the options menu that sends a
 * fixed subject and message through share.
 */
package app.aboutus

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.pkg.BuildFlags.share
import app.webview.BaseWebViewFragment
import com.ixvadex.cablevision.R

/**
 * Shows the about us page in a web view.
 */
class AboutUsWebFragment : BaseWebViewFragment() {

    override fun getUrl(): String {

        return getString(R.string.about_link)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_about_us, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.shareAction -> {
                // If no activity can handle the share, the exception is caught and the item still
                // counts as handled.
                try {
                    share(getString(R.string.share_subject), getString(R.string.share_message))
                } catch (e: ActivityNotFoundException) {
                }
                // Returning true consumes the share item, while false lets other handlers process
                // any other item.
                return true
            }
            else -> return false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
