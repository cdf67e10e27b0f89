/*
 * Animator listener that runs after a bar animation finishes normally. It first applies any
 * pending menu value recorded in the bar's p0, then hands the menu view, alignment and animate
 * flag to the bar's y, along with whether a pending menu was applied.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarMenuRestoreListener extends AnimatorListenerAdapter {
    public final int alignment;
    public final boolean animate;
    public final BottomAppBar bar;
    /**
     * Set on cancel and checked at end, because Animator calls onAnimationEnd after
     * onAnimationCancel as well.
     */
    public boolean cancelled;
    public final ActionMenuView menuView;

    public BottomBarMenuRestoreListener(BottomAppBar bar, ActionMenuView menuView, int alignment, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.alignment = alignment;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            int pendingMenu = this.bar.p0;
            boolean hidHiddenMenu = pendingMenu != 0;
            if (pendingMenu != 0) {
                // Reset before use so a later end of this or another listener does not apply the
                // same value again.
                this.bar.p0 = 0;
                this.bar.getMenu().clear();
                this.bar.l(pendingMenu);
            }
            // hidHiddenMenu is true only when a non-zero p0 was just applied, e.g. p0 = 5 gives
            // true and p0 = 0 gives false.
            this.bar.y(this.menuView, this.alignment, this.animate, hidHiddenMenu);
        }
    }
}
