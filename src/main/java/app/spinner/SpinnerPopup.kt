/*
 * Declares the dropdown popup a spinner drives: show with a text direction, dismiss, adapter and
 * prompt, lookup by position and item clicks; DismissListener reports closing.
 */
package app.spinner

import android.widget.ListAdapter
import app.common.ItemClickListener

interface SpinnerPopup {
    fun dismiss()
    fun show(textDirection: Int)
    fun isShowing(): Boolean
    fun setAdapter(adapter: ListAdapter)
    fun setPrompt(prompt: CharSequence)
    fun getPrompt(): CharSequence?

    fun setOnItemClickListener(listener: ItemClickListener)

    fun getItem(position: Int): Any
    fun getItemId(position: Int): Long

    /**
     * Listener interface for when the popup
     * gets dismissed.
     */
    interface DismissListener {
        fun onDismiss()
    }
}
