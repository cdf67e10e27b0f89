package app.home

import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.home.MainActivity

class SelectDrawerItemAction(
    val activity: MainActivity,
    val menuItem: MenuItem
) : () -> kotlin.Unit {
    override fun invoke() {
        (activity.findCachedViewById(R.id.drawerLayout) as DrawerLayout).c()
        g4.w_2.s(menuItem, i1.g0_2.a(activity, R.id.nav_host_main))
    }
}
