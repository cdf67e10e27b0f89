/*
 * Casts a packagesSection row to View and returns its tag as IptvPackage.
 */
package app.iptv.purchase

import android.view.View
import app.api.response.IptvAccountPackagesResponse.IptvPackage as Package

object ViewToPackageDtoMapper : (Any)-> Package{
    override fun invoke(p1: Any): Package {
        return (p1 as View).tag as Package
    }
}
