/*
 * Opens the URL it is given via openLink on MainActivity; used for the Twitter button.
 */
package com.ixvadex.cablevision.features.home

import app.util.openLink

class TwitterLinkListener(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.openLink(value)
    }
}
