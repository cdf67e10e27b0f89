package app.data2

/**
 * Represents a single account you manage: its numeric id, name and number.
 */
data class ManagedAccount(
    val id: Long,
    val name: String,
    val number: String
)
