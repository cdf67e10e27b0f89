/*
 * A base for executable items whose equality and hash code depend only on the integer id.
 */
package app.packages.ui

abstract class IdKeyedItem(val id: Int) {

    abstract fun execute()

    override fun equals(other: Any?): Boolean {
        return other is IdKeyedItem && id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
