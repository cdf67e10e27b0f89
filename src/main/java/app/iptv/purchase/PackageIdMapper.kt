package app.iptv.purchase

import com.ixvadex.cablevision.data.entity.BuyNewIPTVData

/**
 * Throws ClassCastException unless the argument is a BuyNewIPTVData.Package.
 */
object PackageIdMapper : (Any)-> Long?{
    override fun invoke(p1: Any): Long? {
        return (p1 as BuyNewIPTVData.Package).packageId
    }
}
