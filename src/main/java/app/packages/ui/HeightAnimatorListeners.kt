package app.packages.ui

import android.animation.ValueAnimator
import android.view.View

/** Sets the animated height on the layout as a package card collapses. */
class CollapseAnimatorListener(private val layout: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        layout.layoutParams.height = animator.animatedValue as Int
        layout.requestLayout()
    }
}

/** Sets the animated height on the layout as a package card expands. */
class ExpandAnimatorListener(private val layout: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        layout.layoutParams.height = animator.animatedValue as Int
        layout.requestLayout()
    }
}
