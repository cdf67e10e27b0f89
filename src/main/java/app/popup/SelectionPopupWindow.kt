package app.popup

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow

/**
 * A drop-down list under [anchor] that offers [items] with [selectedIndex] checked; a tap passes
 * the index to [onSelected].
 */
class SelectionPopupWindow(
    context: Context,
    anchor: View,
    items: Array<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit
) : ListPopupWindow(context) {

    init {
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, items))
        anchorView = anchor
        isModal = true
        setOnItemClickListener { _, _, position, _ -> onSelected(position) }
        show()
        listView?.choiceMode = android.widget.AbsListView.CHOICE_MODE_SINGLE
        listView?.setItemChecked(selectedIndex, true)
    }
}
