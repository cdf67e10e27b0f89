/*
 * Opens the package channels sheet for one package. The package id goes into the sheet's arguments
 * bundle, and the sheet is shown on the fragment's parent fragment manager.
 */
package app.renew.basket

import androidx.core.os.bundleOf
import app.packages.ui.PackageChannelsFragment as PackageChannelsSheet

class PackageChannelsOpener(private val fragment: androidx.fragment.app.Fragment) : (String, List<app.data2.PackageItem.ChannelItem>) -> Unit {
    override fun invoke(packageId: String, channels: List<app.data2.PackageItem.ChannelItem>) {
        val sheet = PackageChannelsSheet()
        sheet.arguments = bundleOf(
            "com.ixvadex.cablevision.features.packages.PackageChannelsFragment__package_id" to packageId
        )
        // The tag "PackageChannels" lets the fragment manager find this sheet again with
        // findFragmentByTag.
        sheet.show(fragment.parentFragmentManager, "PackageChannels")
    }
}
