/*
 * Looks up a string by resource id, keeping Android resources behind an interface.
 */
package app.di

interface StringProvider {
    fun getString(resId: Int): String
}
