/*
 * Returns the last background color applier among the text's parts, or null if there is none.
 */
package spans

import app.spans.BackgroundColorSpanApplier

class LastBackgroundFinder(val text: SpannableText): () -> BackgroundColorSpanApplier? {
    override fun invoke(): BackgroundColorSpanApplier? {
        return text.parts.filterIsInstance<BackgroundColorSpanApplier>().lastOrNull()
    }
}
