/*
 * Menu handler that intercepts only the contact-us item. It routes that item through
 * activity.requireLogin with SelectDrawerItemAction and no fallback action, and it returns false
 * for every other item.
 */
package app.home

import android.view.MenuItem
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity
import kotlin.jvm.internal.Lambda

class MainMenuItemListener(val activity: MainActivity) : Lambda<Boolean>(1), (MenuItem) -> Boolean {

    override fun invoke(item: MenuItem): Boolean = when (item.itemId) {
        R.id.contactUsFragment -> {
            activity.requireLogin(activity.session,
                SelectDrawerItemAction(activity, item), null)
            true
        }
        else -> false
    }
}
