package app.iptv.purchase

import android.view.View
import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.Options

/**
 * Throws ClassCastException unless given a View tagged with Options.
 */
object OptionTagMapper : (Any) -> Options {
    override fun invoke(p1: Any): Options {
        return (p1 as View).tag as Options
    }
}
