/*
 * A callable action that makes the item view's top area and arrow clickable again. PackagesAdapter
 * passes it as the end callback of its expand and collapse animations.
 */
package app.packages.ui

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvadex.cablevision.R

class EnableClickableAreasAction(
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        view.findViewById<ConstraintLayout>(R.id.clickableTopArea).isClickable = true
        view.findViewById<ImageButton>(R.id.arrow).isClickable = true
    }
}
