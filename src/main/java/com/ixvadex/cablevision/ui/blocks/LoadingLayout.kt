/*
 * Frame layout that shows either its own loading indicator or all its other children, switched by
 * isContentShown. Each constructor adds the indicator as a child, then applies visibility twice:
 * once at once and once after posting. The posted pass also covers children added after the
 * constructor, such as those inflated from XML.
 */
package com.ixvadex.cablevision.ui.blocks

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import loading.LoadingView

class LoadingLayout : FrameLayout {
    val TAG: String = "LoadingLayout"

    constructor(context: Context) : super(context) {
        Log.d(TAG, "init")
        addView(loadingView)
        updateVisibility()
        post { updateVisibility() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        Log.d(TAG, "init")
        addView(loadingView)
        updateVisibility()
        post { updateVisibility() }
    }

    var isContentShown: Boolean = false
        set(value) {
            field = value
            updateVisibility()
        }

    fun showContent() {
        isContentShown = true
    }

    fun hideContent() {
        isContentShown = false
    }

    private fun updateVisibility() {
        (0..(childCount - 1)).forEach {
            getChildAt(it).visibility = if (isContentShown) View.VISIBLE else View.GONE
        }
        // This runs after the loop, which also set the indicator as one of the children, and
        // overrides it to the opposite state.
        loadingView.visibility = if (!isContentShown) View.VISIBLE else View.GONE
    }

    private val loadingViewHolder = lazy { LoadingView(context) }
    val loadingView: LoadingView by loadingViewHolder

    companion object {
        const val DEFAULT_VALUE: Int = 0

    }
}
