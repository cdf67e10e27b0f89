/*
 * A single styling step that applies itself to a builder over the range from start to end.
 */
package spans

import android.text.SpannableStringBuilder

interface SpanAction {
    fun apply(spannableStringBuilder: SpannableStringBuilder, start: Int, end: Int)
}
