/*
 * Filter predicate that keeps an option only when it is checked.
 */
package app.iptv.purchase

import app.api.response.IptvAccountPackagesResponse.IptvOption as Options

object OptionIdMapper : (Options) -> Boolean {
    override fun invoke(option: Options): Boolean {
        return option.isChecked
    }
}
