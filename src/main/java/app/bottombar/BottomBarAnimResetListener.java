/*
 * Clears the bar's l0 field to null when the animation it listens to ends; the start of the
 * animation needs no action.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarAnimResetListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarAnimResetListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator also calls onAnimationEnd after onAnimationCancel, so the field is cleared on
        // cancellation too.
        this.bar.l0 = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
