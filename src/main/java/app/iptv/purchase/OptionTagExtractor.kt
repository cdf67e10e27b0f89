package app.iptv.purchase

import android.view.View
import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.Options

/**
 * Throws if a child's tag is not an Options.
 */
object OptionTagExtractor : (View) -> Options {
    override fun invoke(view: View): Options {
        return view.tag as Options
    }
}
