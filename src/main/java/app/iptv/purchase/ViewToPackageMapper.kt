/*
 * Casts a row to View and returns its tag as PackageDetails.Package for the renew form.
 */
package app.iptv.purchase

import android.view.View
import app.data2.PackageDetails as BuyNewIPTVData

object ViewToPackageMapper : (Any)-> BuyNewIPTVData.Package{
    override fun invoke(p1: Any): BuyNewIPTVData.Package {
        return (p1 as View).tag as BuyNewIPTVData.Package
    }
}
