/*
 * Filter predicate that keeps only packages whose isChecked is true.
 */
package app.iptv.purchase

import app.api.response.IptvAccountPackagesResponse.IptvPackage as Package

object PackageValueMapper : (Package) -> Boolean {
    override fun invoke(pkg: Package): Boolean {
        return pkg.isChecked
    }
}
