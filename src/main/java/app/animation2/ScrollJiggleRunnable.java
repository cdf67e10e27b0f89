package app.animation2;

/**
 * Scrolls the popup content view back by one offset, then forward by another.
 */
public final class ScrollJiggleRunnable implements Runnable {
    /** the popup host whose content view is scrolled */
    public final PopupWindowHost popupWindow;

    /** scrolled backwards in the first move */
    public final int backOffset;

    /** scrolled forwards in the second move */
    public final int forwardOffset;

    public ScrollJiggleRunnable(PopupWindowHost popupWindow, int backOffset, int forwardOffset) {
        this.popupWindow = popupWindow;
        this.backOffset = backOffset;
        this.forwardOffset = forwardOffset;
    }

    @Override
    public void run() {
        PopupWindowHost popupWindow = this.popupWindow;
        int backOffset = this.backOffset;
        int forwardOffset = this.forwardOffset;

        // These stay two separate scrollBy calls in this order; the net vertical move is
        // forwardOffset - backOffset, so 10 and 12 give +2 pixels.
        popupWindow.getContentView().scrollBy(0, -backOffset);
        popupWindow.getContentView().scrollBy(0, forwardOffset);
    }
}
