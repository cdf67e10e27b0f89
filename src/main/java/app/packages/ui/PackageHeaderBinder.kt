/*
 * Fills the packages screen from PackagesData. The header HTML is rendered into headerText, and
 * the packages list gets a new PackagesAdapter whose channels and read-more clicks go to
 * PackageChannelsOpener and BrowserLauncher, both built on the same fragment.
 */
package app.packages.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.renew.basket.BrowserLauncher as OpenUrlLambda
import app.renew.basket.PackageChannelsOpener as ShowChannelsSheetLambda
import app.text.fromHtml as formatText
import com.ixvadex.cablevision.R

class PackageHeaderBinder (private val fragment: app.di.BaseFragment) : Function1<PackagesData, Unit> {
    override fun invoke(data: PackagesData) {
        fragment.requireView().findViewById<TextView>(R.id.headerText).text = data.header.formatText()


        fragment.requireView()
            .findViewById<RecyclerView>(R.id.packagesRV)
            .isNestedScrollingEnabled = false

        // Each call replaces any earlier adapter, so calling again rebinds the whole list.
        fragment.requireView()
            .findViewById<RecyclerView>(R.id.packagesRV)
            .adapter = PackagesAdapter(
            packages = data.packages,
            onChannelsClick = ShowChannelsSheetLambda(fragment),
            onReadMore = OpenUrlLambda(fragment)
        )

    }

}
