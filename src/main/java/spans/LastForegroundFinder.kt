/*
 * Returns the last foreground color applier among the text's parts, or null if there is none.
 */
package spans

import app.spans.ForegroundColorSpanApplier

class LastForegroundFinder(val text: SpannableText): () -> ForegroundColorSpanApplier? {
    override fun invoke(): ForegroundColorSpanApplier? {
        return text.parts.filterIsInstance<ForegroundColorSpanApplier>().lastOrNull()
    }
}
