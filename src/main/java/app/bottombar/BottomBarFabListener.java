/*
 * FAB callback that, when fired, places the button horizontally at the offset the bar's w computes
 * for the stored slot, then calls the button's k with a no-op callback and true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomBarFabListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    /**
     * Passed unchanged to the bar's w each time the callback fires.
     */
    public final int slot;

    public BottomBarFabListener(BottomAppBar bar, int slot) {
        this.bar = bar;
        this.slot = slot;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(this.bar.w(this.slot));
        fab.k(new FloatingActionButton.a_2() {
            @Override
            public void b() {
                // Nothing to do here.
            }
        }, true);
    }
}
