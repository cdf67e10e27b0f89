package app.iptv.purchase

import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.Package

/**
 * Filter predicate that keeps checked packages; a non-Package argument throws.
 */
object PackageToIdMapper : (Any)-> Boolean{
    override fun invoke(p1: Any): Boolean {
        return (p1 as Package).isChecked
    }
}
