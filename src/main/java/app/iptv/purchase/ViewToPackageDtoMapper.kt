package app.iptv.purchase

import android.view.View
import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.Package

/**
 * Throws ClassCastException unless given a View tagged with a response Package.
 */
object ViewToPackageDtoMapper : (Any)-> Package{
    override fun invoke(p1: Any): Package {
        return (p1 as View).tag as Package
    }
}
