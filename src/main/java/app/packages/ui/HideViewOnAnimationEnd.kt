/*
 * An animator listener that, when the animation ends, sets the layout to GONE and then runs onEnd.
 * The collapse animation uses it so that a layout shrunk to zero height is hidden.
 */
package app.packages.ui

import android.animation.Animator
import android.widget.LinearLayout
import android.view.View

class HideViewOnAnimationEnd(
    private val view: LinearLayout,
    private val onEnd: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
        onEnd()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
