package app.iptv.purchase

import android.view.View
import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.Package

/**
 * Throws if a child's tag is not a Package.
 */
object PackageTagExtractor : (View) -> Package {
    override fun invoke(view: View): Package {
        return view.tag as Package
    }
}
