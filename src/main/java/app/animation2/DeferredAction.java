package app.animation2;

import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CodeWordDecoder;

import app.recycler.ScrollListenerAdapter;
import app.recycler.SnappingRecyclerView;

/**
 * Runs one of two deferred actions, chosen by {@link #kind}:
 * 0 starts the popup enter animation, anything else jumps a
 * {@link SnappingRecyclerView} to a position and notifies its listener.
 */
public final class DeferredAction implements Runnable {
    /** which deferred action this is: 0 enter animation, otherwise scroll */
    public final int kind;

    /** the popup host for kind 0, the snapping list otherwise */
    public final Object target;

    /** the last animation argument for kind 0, the target position otherwise */
    public final int value;

    /**
     * Arguments come as value, kind, target, unlike the field order. target must match kind, or
     * run throws ClassCastException.
     */
    public DeferredAction(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                PopupWindowHost popupWindow = (PopupWindowHost) target;
                int animationDuration = this.value;

                int width = popupWindow.getContentView().getWidth();
                int height = popupWindow.getContentView().getHeight();
                // The reveal starts from a zero-size rect at the view centre; a 200x100 view gives
                // rect (100, 50, 100, 50).
                int i = width / 2;
                int i2 = height / 2;
                Rect rect = new Rect(i, i2, i, i2);
                // location[1] / 4 uses integer division, so 403 gives 100.
                CodeWordDecoder.animateClipReveal(popupWindow.getContentView(), popupWindow.getBackground(), width, height, i, i2, rect, popupWindow.popupWidth, popupWindow.location[1] / 4, animationDuration);
                return;
            }
            default: {
                SnappingRecyclerView recycler = (SnappingRecyclerView) target;
                int position = this.value;
                int i = SnappingRecyclerView.scrollFlag;

                // This cast assumes a LinearLayoutManager; a null manager fails with
                // NullPointerException on the next line.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                layoutManager.x = position;
                layoutManager.y = 0;
                LinearLayoutManager.d_2 pendingState = layoutManager.z;
                // pendingState may be null, so it is only touched when present.
                if (pendingState != null) {
                    pendingState.p = -1;
                }
                layoutManager.p0();
                recycler.refreshAdapterPosition(recycler.pendingPosition);
                SnappingRecyclerView.ScrollListener scrollListener = recycler.scrollListener;
                // The listener receives the requested position, not pendingPosition; with no
                // listener, nothing is notified.
                if (scrollListener != null) {
                    ((ScrollListenerAdapter)scrollListener).onScrolled(position);
                    return;
                }
                return;
            }
        }
    }
}
