/*
 * Casts a section row to View and returns its tag as an option.
 */
package app.iptv.purchase

import android.view.View
import app.api.response.IptvAccountPackagesResponse.IptvOption as Options

object OptionTagMapper : (Any) -> Options {
    override fun invoke(p1: Any): Options {
        return (p1 as View).tag as Options
    }
}
