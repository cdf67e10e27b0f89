/*
 * Walks a ViewGroup's children by index, checking childCount on each step.
 */
package view.children

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {

    private var position = 0

    override fun hasNext(): Boolean {
        return position < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(position++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Steps back so the shifted-down child is not skipped. After next returns index 2,
        // position is 3; remove deletes index 2 and resets position to 2.
        group.removeViewAt(--position)
    }
}
