/*
 * Returns the option stored as a row's tag; any other tag type throws ClassCastException.
 */
package app.iptv.purchase

import android.view.View
import app.api.response.IptvAccountPackagesResponse.IptvOption as Options

object OptionTagExtractor : (View) -> Options {
    override fun invoke(view: View): Options {
        return view.tag as Options
    }
}
