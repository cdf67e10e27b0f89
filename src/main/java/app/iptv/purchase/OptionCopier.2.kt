package app.iptv.purchase

import com.ixvadex.cablevision.data.api.dto.mobile.response.IPTVAccountGETPackagesResponse.Options

/**
 * Builds a new Options from the same five fields, in constructor order.
 */
object OptionCopier : (Any)-> Options{
    override fun invoke(iptvOption: Any): Options {
        return (iptvOption as Options).run {
            Options(optionId, optionName, accountId, isChecked, price)
        }
    }
}
