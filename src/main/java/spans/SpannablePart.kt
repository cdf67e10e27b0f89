/*
 * Span text variants: an empty part with no actions and no listener, and a plain text part that
 * carries its own text, actions and listener. A nested builder also holds text.
 */
package spans

abstract class SpannablePart(list: List<SpanAction>, listener: ((CharSequence) -> Unit)?): SpannableText(list, listener) {
    constructor(): this(emptyList(), null)

    class EmptyPart: SpannablePart()

    class PlainText(val text: CharSequence, parts: List<SpanAction>, listener: ((CharSequence) -> Unit)?): SpannablePart(parts, listener) {
        class PlainTextBuilder(text: String): SpannableText.Builder() {
            val text: CharSequence = text
        }
    }
}
