package com.ixvadex.cablevision.ui.blocks

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.ixvadex.cablevision.R

/**
 * A vertical layout that holds the toolbar inflated from [toolbarLayoutId] on top, and the content
 * added to it below.
 */
class ToolbarLayout(context: Context, @LayoutRes toolbarLayoutId: Int) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(toolbarLayoutId, this, true)
    }

    fun getToolbar(): Toolbar? = findViewById(R.id.toolbar)
}
