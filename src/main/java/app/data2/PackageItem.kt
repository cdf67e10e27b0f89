package app.data2

/** One package card of the packages tabs, built from a catalog package by `combinePackages`. */
data class PackageItem(
    val packageItemId: String,
    val packageItemName: String,
    val packageImage: String?,
    val packageDescription: String,
    val packageChannels: List<ChannelItem>,
    val packagePriceDescription: String,
    val packageLink: String?
) {
    data class ChannelItem(val image: String?)
}
