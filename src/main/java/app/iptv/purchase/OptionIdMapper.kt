package app.iptv.purchase

import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.Options

/**
 * Keeps an option only when isChecked is true.
 */
object OptionIdMapper : (Options) -> Boolean {
    override fun invoke(option: Options): Boolean {
        return option.isChecked
    }
}
