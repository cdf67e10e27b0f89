/*
 * Value record holding one account's identity, expiry, TV count, active packages and IPTV flags.
 */
package app.data2

data class AccountDetails(
    val id: String,
    val number: String,
    val name: String,
    val expiryDate: String?,
    val numberOfTVs: Int,
    val activePackages: List<String>,
    val isIPTV: Boolean,
    val FreeIPTV: Boolean,
    val NewIPTV: Boolean,
    val IPTVDisplayMessage: String?
)
