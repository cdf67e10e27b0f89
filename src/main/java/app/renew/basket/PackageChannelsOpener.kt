package app.renew.basket

import androidx.core.os.bundleOf
import app.packages.ui.PackageChannelsSheet
import com.ixvadex.cablevision.features.renew.RenewOnlineFragment

class PackageChannelsOpener(private val fragment: RenewOnlineFragment) : (String, List<Any>) -> Unit {
    override fun invoke(packageId: String, channels: List<Any>) {
        val sheet = PackageChannelsSheet()
        // Only packageId goes into the arguments; the channels list is not passed on.
        sheet.arguments = bundleOf(
            "com.ixvadex.cablevision.features.packages.PackageChannelsFragment__package_id" to packageId
        )
        // Shown on the parent fragment manager with the tag "PackageChannels".
        sheet.show(fragment.parentFragmentManager, "PackageChannels")
    }
}
