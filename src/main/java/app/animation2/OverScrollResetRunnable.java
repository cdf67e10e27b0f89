package app.animation2;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Turns over-scrolling off on the content view when the list shows
 * both its first item and its last item.
 */
public final class OverScrollResetRunnable implements Runnable {
    /** the popup host whose content view is checked */
    public final PopupWindowHost popupWindow;

    /** item count, compared against the last visible position */
    public final int itemCount;

    public OverScrollResetRunnable(PopupWindowHost popupWindow, int itemCount) {
        this.popupWindow = popupWindow;
        this.itemCount = itemCount;
    }

    @Override
    public void run() {
        PopupWindowHost popupWindow = this.popupWindow;
        int itemCount = this.itemCount;

        LinearLayoutManager layoutManager = (LinearLayoutManager) popupWindow.getContentView().getLayoutManager();
        // Both M0() == 0 and Q0() == itemCount - 1 must hold; a null layout manager leaves the
        // mode unchanged.
        boolean allVisible = (layoutManager != null && layoutManager.M0() == 0) && layoutManager.Q0() == itemCount - 1;
        if (allVisible) {
            // 2 is View.OVER_SCROLL_NEVER; nothing in this class turns it back on.
            popupWindow.getContentView().setOverScrollMode(2);
        }
    }
}
