/*
 * Casts a renew package to PackageDetails.Package and returns its packageId.
 */
package app.iptv.purchase

import app.data2.PackageDetails as BuyNewIPTVData

object PackageIdMapper : (Any)-> Long{
    override fun invoke(p1: Any): Long {
        return (p1 as BuyNewIPTVData.Package).packageId
    }
}
