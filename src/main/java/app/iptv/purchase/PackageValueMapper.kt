package app.iptv.purchase

import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.Package

/**
 * Keeps a package only when isChecked is true.
 */
object PackageValueMapper : (Package) -> Boolean {
    override fun invoke(pkg: Package): Boolean {
        return pkg.isChecked
    }
}
