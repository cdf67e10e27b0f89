/*
 * Enumerates attribution states, of which only DIRECT and INDIRECT count as attributed.
 */
package app.attribution

enum class Attribution {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;


    fun isAttributed(): Boolean {
        return isDirect() || this == INDIRECT
    }

    fun isDirect(): Boolean {
        return this == DIRECT
    }
}
