/*
 * A ConstraintLayout helper that reads two boolean flags from XML attributes and stores a progress
 * value. Setting the progress also resolves the referenced view ids into View objects, reusing the
 * view array when its length still matches the reference count q.
 */
package app.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.Styleables;

public final class ReferencedFlowHelper extends androidx.constraintlayout.widget.a_2 implements HelperHost.LayoutCallback {
	public float progress;
	public boolean firstFlag;
	public boolean secondFlag;
	public View[] referencedViews;
	public float getProgress() {
		return progress;
	}

	@Override 
	public final void i(AttributeSet attrs) {
		super.i(attrs);
		if(attrs!=null){
			TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.HELPER_ATTRS);
			// Only attributes present in the XML are visited; index 1 sets firstFlag and index 0
			// sets secondFlag, and each keeps its current value as the default.
			for(int i,j = a.getIndexCount(),k=0;k<j;++k){
				i=a.getIndex(k);
				if (i == 1) {
					this.firstFlag = a.getBoolean(i, this.firstFlag);
				} else if (i == 0) {
					this.secondFlag = a.getBoolean(i, this.secondFlag);
				}
			}
			// The TypedArray is recycled after the loop, so no attribute may be read from it
			// afterwards.
			a.recycle();
		}
	}

	@Override 
	public void updatePreLayout() {
	}

	@Override 
	public void updatePostLayout() {
	}

	public void setProgress(float progress) {
		this.progress = progress;
		int j = 0;
		int i;
		if (this.q > 0) {
			// Resolve the referenced views by id.
			ConstraintLayout ly = (ConstraintLayout)this.getParent();
			// A new array is made only when none exists or its length differs from q; with q at 3
			// and an old array of 3, the same array is refilled.
			if (this.v == null || this.v.length != this.q) {
				this.v = new View[this.q];
			}

			for(i = 0; i < this.q; ++i) {
				int id = this.p[i];
				View view = ly.p.get(id);
				this.v[i] = view;
			}

			this.referencedViews = this.v;

			for(i = 0; i < this.q; ++i) {
				View view = this.referencedViews[i];
			}
		} else {
			ViewGroup parent = (ViewGroup)this.getParent();

			// This loop runs only when the helper references no views.
			for(i = parent.getChildCount();j<i;++j){
				View child = parent.getChildAt(j);
				boolean isHelper = child instanceof ReferencedFlowHelper;
			}
		}
	}

	protected ReferencedFlowHelper() {
		super(null);
	}
}
