/*
 * Builds a field-by-field copy of an option, the last step when optionsList collects checked
 * options.
 */
package app.iptv.purchase

import app.api.response.IptvAccountPackagesResponse.IptvOption as Options

object OptionCopier : (Options) -> Options {
    override fun invoke(option: Options): Options {
        return Options(option.optionId, option.optionName, option.accountId, option.isChecked, option.price)
    }
}
