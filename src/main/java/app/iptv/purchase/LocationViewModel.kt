package app.iptv.purchase

import app.webview.BaseViewModel

/**
 * Holds a location string shared across screens; it is empty until set and is reset when cleared.
 */
class LocationViewModel : BaseViewModel() {
    var location = ""

    override fun onCleared() {
        location = ""
    }
}
