/*
 * Holds a receiver number and its packages, each with an id and a mutable checked flag.
 */
package app.packages.ui

data class AdditionalReceiverState(
    val number: Long?,
    val packages: List<PackageState>
) {
    data class PackageState(var isChecked: Boolean, val id: Long)
}
