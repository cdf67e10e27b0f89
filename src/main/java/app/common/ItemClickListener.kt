package app.common

/** A click on the item at a position of a list. */
interface ItemClickListener {
    fun onItemClick(position: Int)
}
