/*
 * Colours builder text from start to end transparent, hiding those characters while they keep
 * their space; exclusive flags leave edge insertions uncovered.
 */
package app.spans

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import spans.SpanAction

class ForegroundColorSpanApplier : SpanAction {
    override fun apply(builder: SpannableStringBuilder, start: Int, end: Int) {
        builder.setSpan(ForegroundColorSpan(Color.TRANSPARENT), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
