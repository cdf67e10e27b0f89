/*
 * An animator listener that runs the given callback when an animation ends and ignores the start,
 * cancel and repeat events.
 */
package app.packages.ui

import android.animation.Animator

class CallbackOnAnimationEnd(
    val callback: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        callback()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
