/*
 * A function object that sets translationY; a non-Number argument throws ClassCastException.
 */
package app.push

import android.widget.ImageView

class TranslationYSetter(private val view: ImageView) : (Any?) -> Unit {

    override fun invoke(newY: Any?) {
        view.translationY = (newY as Number).toFloat()
    }
}
