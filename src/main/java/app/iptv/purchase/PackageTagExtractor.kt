/*
 * Returns the package stored as a row's tag; any other tag type throws ClassCastException.
 */
package app.iptv.purchase

import android.view.View
import app.api.response.IptvAccountPackagesResponse.IptvPackage as Package

object PackageTagExtractor : (View) -> Package {
    override fun invoke(view: View): Package {
        return view.tag as Package
    }
}
