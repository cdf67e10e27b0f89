package app.iptv.purchase

import app.webview.BaseViewModel
import app.data2.BuyIPTVReceiver

/**
 * Holds a location string shared across screens; it is empty until set and is reset when cleared.
 */
class LocationViewModel : BaseViewModel() {
    var location = ""

    /** The receiver and option picked on the receiver screen, for its schedule-date step. */
    var selectedItem: BuyIPTVReceiver? = null

    fun getSelectedItemData() = selectedItem

    override fun onCleared() {
        location = ""
    }
}
