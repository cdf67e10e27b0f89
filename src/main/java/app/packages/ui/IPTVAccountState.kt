/*
 * Holds an IPTV username and its packages, each with an id and a mutable checked flag.
 */
package app.packages.ui

data class IPTVAccountState(
    val username: String?,
    val packages: List<PackageState>
) {
    data class PackageState(val id: Long, var isChecked: Boolean)
}
