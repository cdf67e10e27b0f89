package app.iptv.purchase

import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.Options

/**
 * Filter predicate that keeps checked options; a non-Options argument throws.
 */
object OptionIdMapper : (Any)-> Boolean{
    override fun invoke(p1: Any): Boolean {
        return (p1 as Options).isChecked
    }
}
