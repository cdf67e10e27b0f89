/*
 * Exposes a LinearLayout's children as a Sequence; each iterator() call starts again from the
 * first child.
 */
package view.children

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class ViewGroupIterable(layout: LinearLayout) : Sequence<View> {

    private val group: ViewGroup = layout

    override fun iterator(): Iterator<View> {
        return ViewGroupIterator(group)
    }
}
