/*
 * Starts the clip-reveal enter animation on a popup's content view, using ten arguments fixed at
 * construction. The constructor stores each argument in a final field, and run() hands them to
 * CodeWordDecoder.animateClipReveal in the same order, after the content view and the background.
 * The call is made only while the content view still has a parent; otherwise run() does nothing.
 */
package app.animation2;

import android.graphics.Rect;

import app.util.CodeWordDecoder;

/**
 * Starts the enter animation on the popup content view,
 * but only while the content view is still attached to a parent.
 */
public final class EnterAnimationRunnable implements Runnable {
    public final PopupWindowHost popupWindow;

    public final PopupBackground popupBackground;

    public final int startX;

    public final int startY;

    public final int startWidth;

    public final int startHeight;

    /**
     * Passed through unchanged as the clip rectangle argument; this class never reads or changes
     * its bounds.
     */
    public final Rect clipBounds;

    public final int endWidth;

    public final int endHeight;

    /**
     * Passed as the last animateClipReveal argument, as DeferredAction does with its value for
     * kind 0.
     */
    public final int animationDuration;

    public EnterAnimationRunnable(
            PopupWindowHost popupWindow,
            PopupBackground popupBackground,
            int startX,
            int startY,
            int startWidth,
            int startHeight,
            Rect clipBounds,
            int endWidth,
            int endHeight,
            int animationDuration
    ) {
        this.popupWindow = popupWindow;
        this.popupBackground = popupBackground;
        this.startX = startX;
        this.startY = startY;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
        this.clipBounds = clipBounds;
        this.endWidth = endWidth;
        this.endHeight = endHeight;
        this.animationDuration = animationDuration;
    }

    @Override
    public void run() {
        PopupWindowHost popupWindow = this.popupWindow;
        PopupBackground popupBackground = this.popupBackground;
        int startX = this.startX;
        int startY = this.startY;
        int startWidth = this.startWidth;
        int startHeight = this.startHeight;
        Rect clipBounds = this.clipBounds;
        int endWidth = this.endWidth;
        int endHeight = this.endHeight;
        int animationDuration = this.animationDuration;

        // If the content view has been detached by the time this runs, the animation is skipped
        // and nothing else happens.
        if (popupWindow.getContentView().getParent() != null) {
            CodeWordDecoder.animateClipReveal(popupWindow.getContentView(), popupBackground, startX, startY, startWidth, startHeight, clipBounds, endWidth, endHeight, animationDuration);
        }
    }
}
