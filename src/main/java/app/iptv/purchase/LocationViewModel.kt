package app.iptv.purchase

import app.webview.BaseViewModel
import app.data2.BuyIPTVReceiver

/**
 * Holds a location string shared across screens; it is empty until set and is reset when cleared.
 */
class LocationViewModel : BaseViewModel() {
    var location = ""

    /** The receiver and option picked on the receiver screen (its rows set them), for its schedule-date step. */
    var receiver: BuyIPTVReceiver.Receivers? = null
    var option: BuyIPTVReceiver.Options? = null

    fun getSelectedItemData(): BuyIPTVReceiver? = BuyIPTVReceiver(listOfNotNull(receiver), listOfNotNull(option))

    override fun onCleared() {
        location = ""
    }
}
