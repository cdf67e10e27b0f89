/*
 * Drawable that shows one child at a time, chosen by matching the current view state against a
 * state set kept for each child. StateListState stores these sets next to the container's
 * children, and drawables built from it share the sets until mutate copies them. Every state
 * change and theme change re-runs the match and selects the winning child.
 */
package app.drawable;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

@SuppressLint("RestrictedAPI")
public class AppStateListDrawable extends ContainerDrawable {
    public StateListState stateListState;
    public boolean mutated;

    public AppStateListDrawable() {
    }

    public AppStateListDrawable(StateListState stateListState, Resources res) {
        // Wraps a copy of the given state owned by this drawable, then selects a child for the
        // current state at once.
        setConstantState(new StateListState(stateListState, this, res));
        onStateChange(getState());
    }

    @Override
    public final void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        onStateChange(getState());
    }

    @Override
    public ContainerDrawable.ContainerState copyConstantState() {
        return createConstantState();
    }

    @Override
    public void setConstantState(ContainerDrawable.ContainerState state) {
        this.containerState = state;
        // Re-resolves the shown child from the new state at the same index. When the index is
        // negative, the current child is kept.
        final int idx = this.currentIndex;
        if (idx >= 0) {
            Drawable child = this.containerState.getChild(idx);
            this.currentDrawable = child;
            if (child != null) {
                prepareChild(child);
            }
        }
        this.lastDrawable = null;
        // Any other container state is accepted but leaves the state-set table unchanged.
        if (state instanceof StateListState) {
            stateListState = (StateListState) state;
        }
    }

    public StateListState createConstantState() {
        return new StateListState(stateListState, this, null);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public Drawable mutate() {
        // Copies only on the first call; later calls just return this.
        if (!mutated) {
            super.mutate();
            stateListState.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    public boolean onStateChange(int[] states) {
        boolean changed = super.onStateChange(states);

        // Fall back to the wildcard entry when no state set matches
        int idx = stateListState.indexOfStateSet(states);
        if (idx < 0) {
            idx = stateListState.indexOfStateSet(StateSet.WILD_CARD);
        }

        // selectChild is evaluated first, so it runs even when the parent already reported a
        // change. Example: states {pressed} with sets [{focused},{pressed}] gives index 1.
        return selectChild(idx) || changed;
    }

    public static class StateListState extends ContainerDrawable.ContainerState {
        public int[][] stateSets;

        public StateListState(StateListState orig, AppStateListDrawable owner, Resources res) {
            super(orig, owner, res);
            if (orig != null) {
                stateSets = orig.stateSets;
            } else {
                // A fresh state gets one empty slot for each child entry.
                stateSets = new int[children.length][];
            }
        }

        @Override
        public void mutate() {
            final int[][] stateSets = this.stateSets;

            // Deep copy, so edits to this drawable's sets no longer reach other drawables built
            // from the same original.
            final int[][] stateSetsCopy = new int[stateSets.length][];
            for (int i = stateSets.length - 1; i >= 0; i--) {
                stateSetsCopy[i] = stateSets[i] != null ? stateSets[i].clone() : null;
            }

            this.stateSets = stateSetsCopy;
        }

        public final int indexOfStateSet(int[] stateSet) {
            final int[][] stateSets = this.stateSets;
            final int N = this.childCount;
            // Scans only the first childCount entries and returns the first match, so earlier
            // entries win over later ones.
            for (int i = 0; i < N; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public Drawable newDrawable() {
            return new AppStateListDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new AppStateListDrawable(this, res);
        }
    }
}
