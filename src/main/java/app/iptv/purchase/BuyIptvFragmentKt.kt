/*
 * Extension functions read the purchase form back out of the fragment's view. Each one scans one
 * LinearLayout section, casts each child's tag to a response type and keeps what is selected or
 * checked. All of them call requireView, so they need a live view.
 */
package app.iptv.purchase

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.ixvadex.cablevision.R
import app.api.response.IptvAccountPackagesResponse.IptvDuration as Duration
import app.api.response.IptvAccountPackagesResponse.IptvReceiver as IPTVReceivers
import app.api.response.IptvAccountPackagesResponse.IptvOption as Options
import app.api.response.IptvAccountPackagesResponse.IptvPackage as Package
import app.api.response.RenewablesSelectedDto
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment

fun BuyNewIPTVAccountFragment.getSelectedDurationId(): Long? {
    // children is a lazy sequence, so find stops at the first selected row and later rows are
    // never cast. Rows A, B (selected), C give B's durationId, and no selected row gives null.
    return requireView().findViewById<LinearLayout>(R.id.durationsSection).children.map{ rawView:View ->
        rawView to rawView.tag as Duration
    }
            .find { pairViewPackageDuration ->
                pairViewPackageDuration.first.isSelected
            }?.second?.durationId
}

fun BuyNewIPTVAccountFragment.getOptions(): List<Options> {
    return requireView().findViewById<LinearLayout>(R.id.optionsSection).children
            .map(OptionTagMapper)
            .filter(OptionIdMapper)
            .map(OptionCopier)
            .toList()

}

fun BuyNewIPTVAccountFragment.getPackages(selectedPackageId:Long): List<RenewablesSelectedDto> {
    return requireView().findViewById<LinearLayout>(R.id.packagesSection).children
            .map(ViewToPackageDtoMapper)
            .filter(PackageToIdMapper)
            // the package matching selectedPackageId is always sent as unchecked
            .map{packageItem:Package ->
                if(packageItem.packageId==selectedPackageId)
                    RenewablesSelectedDto(false,packageItem.packageId)
                else
                    RenewablesSelectedDto(packageItem.isChecked,packageItem.packageId) }
            .toList()
}

fun BuyNewIPTVAccountFragment.getReceivers(): List<IPTVReceivers> {
    return requireView().findViewById<LinearLayout>(R.id.receiversSection).children
            .map(ViewToReceiverMapper)
            .filter(ReceiverIdMapper)
            .map(ReceiverCopier)
            .toList()

}
