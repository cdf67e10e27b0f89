/*
 * A function object that returns the image view's current translationY.
 */
package app.push

import android.widget.ImageView

class TranslationYGetter(private val view: ImageView)  :()-> Float{

    override fun invoke(): Float = view.translationY
}
