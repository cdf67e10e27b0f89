/*
 * Clickable span over one range of a builder. A click passes the covered text to the owner's click
 * listener. Drawing adjusts text and background colors and the underline based on the owner's
 * state.
 */
package spans

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(val owner: SpannableText, val builder: SpannableStringBuilder, val startIndex: Int, val endIndex: Int): ClickableSpan() {
    override fun onClick(view: View) {
        val listener = owner.onClickListener
        if (listener != null) {
            val s = builder.toString()
            // The text is cut from the builder at click time, so it reflects any edits made after
            // the span was created.
            val s1 = s.substring(startIndex, endIndex)
            listener(s1)
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        if (owner.foregroundFinder.value != null) {
            textPaint.color = 0
        }
        if (owner.backgroundFinder.value != null) {
            textPaint.bgColor = 0
        }
        textPaint.isUnderlineText = !owner.underlined
    }
}
