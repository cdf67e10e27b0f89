/*
 * A package-details result handler with an empty body, so any result passed to it is dropped.
 */
package app.iptv.purchase

import app.data2.PackageDetails

object IgnoreResultAction : (PackageDetails) -> Unit {
    override fun invoke(result: PackageDetails) {
    }
}
