/*
 * Holds a fixed list of span actions and an optional click listener. The last foreground and
 * background appliers are searched for on first use, and the results are then kept.
 */
package spans

open class SpannableText(val parts: List<SpanAction>, var onClickListener: ((CharSequence) -> Unit)?) {
    var underlined: Boolean = false
    val foregroundFinder = lazy(LastForegroundFinder(this))
    val backgroundFinder = lazy(LastBackgroundFinder(this))
    open class Builder {
        val list: MutableList<SpanAction> = arrayListOf()
        var listener: ((CharSequence) -> Unit)? = null
    }
}
