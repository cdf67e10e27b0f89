/*
 * Returns a package's isChecked flag, which getPackages uses as its filter predicate.
 */
package app.iptv.purchase

import app.api.response.IptvAccountPackagesResponse.IptvPackage as Package

object PackageToIdMapper : (Any)-> Boolean{
    override fun invoke(p1: Any): Boolean {
        return (p1 as Package).isChecked
    }
}
