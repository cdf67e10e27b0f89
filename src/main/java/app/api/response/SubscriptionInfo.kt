/*
 * Gson-read subscription entry that also acts as a SpinnerItem, so a spinner can list it by
 * account name.
 */
package app.api.response

import spinner.SpinnerItem
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class SubscriptionInfo(
    @a_2  @c_2("ProfileId") val profileId: String,
    @a_2  @c_2("AccountId") val accountId: Long,
    @a_2  @c_2("CustomerId") val customerId: Long,
    @a_2  @c_2("AccountName") val accountName: String,
    @a_2  @c_2("SerialNumber") val serialNumber: String?,
    @a_2  @c_2("Location") val location: String?
) : SpinnerItem {
    override val displayName: String?
        get() = accountName

    /**
     * Joins the name and serial with " / "; a null serial prints literally, so "Home" with no
     * serial gives "Home / null".
     */
    override fun toString(): String =  "$accountName / $serialNumber"
}
