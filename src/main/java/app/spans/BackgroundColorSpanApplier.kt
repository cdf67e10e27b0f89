/*
 * Covers builder positions start to end with a transparent background span; exclusive-exclusive
 * flags keep text inserted at either edge outside the span.
 */
package app.spans

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import spans.SpanAction

class BackgroundColorSpanApplier : SpanAction {
    override fun apply(builder: SpannableStringBuilder, start: Int, end: Int) {
        builder.setSpan(BackgroundColorSpan(Color.TRANSPARENT), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
