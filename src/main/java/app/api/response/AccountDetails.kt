/*
 * Holds one account's details as Gson reads them from JSON. Each property is bound to its key by
 * @SerializedName (imported as c_2) and marked with @Expose (a_2). Titles and values come in pairs
 * for display. Packages, TV receivers and IPTV receivers arrive as optional lists of other DTOs.
 * It does not extend BaseResponse; AccountGetInfoResponse wraps it.
 */
package app.api.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class AccountDetails(
    @a_2 @c_2("Id") val id: Long,
    @a_2 @c_2("Title") val title: String,
    @a_2 @c_2("SubTitle") val subTitle: String,
    @a_2 @c_2("LocationTitle") val locationTitle: String?,
    @a_2 @c_2("LocationValue") val locationValue: String?,
    @a_2 @c_2("LocationDescriptionTitle") val locationDescriptionTitle: String?,
    @a_2 @c_2("LocationDescriptionValue") val locationDescriptionValue: String?,
    @a_2 @c_2("ActivePackagTitle") val activePackagTitle: String?,
    @a_2 @c_2("AssociatedTitle") val associatedTitle: String?,
    @a_2 @c_2("AssociatedValue") val associatedValue: String?,
    @a_2 @c_2("AssociatedIPTVTitle") val associatedIptvTitle: String?,
    @a_2 @c_2("AssociatedIPTVValue") val associatedIptvValue: String?,
    @a_2 @c_2("PackagesList") val packagesList: List<AccountPackagesResponse.AccountRenewable>?,
    @a_2 @c_2("IconId") val iconId: Long,
    @a_2 @c_2("TVList") val tvList: List<AdditionalReceiverDto2>?,
    @a_2 @c_2("IPTVTvList") val iptvTvList: List<AdditionalReceiverDto2>?
) {
    /**
     * Replaces the data-class toString. The prefix reads AccountDetailsDTO and a few labels differ
     * from the property names. Each list prints through its elements' own toString, and a null
     * list prints as null.
     */
    override fun toString(): String {
        return "AccountDetailsDTO(" +
                "id=$id, " +
                "title=$title, " +
                "subTitle=$subTitle, " +
                "locationTitle=$locationTitle, " +
                "locationValue=$locationValue, " +
                "locationDescriptionTitle=$locationDescriptionTitle, " +
                "locationDescriptionValue=$locationDescriptionValue, " +
                "activePackagTitle=$activePackagTitle, " +
                "associatedTitle=$associatedTitle, " +
                "associatedValue=$associatedValue, " +
                "AssociatedIPTVTitle=$associatedIptvTitle, " +
                "AssociatedIPTVValue=$associatedIptvValue, " +
                "packagesList=$packagesList, " +
                "iconId=$iconId, " +
                "tVList=$tvList, " +
                "iPTVTvList=$iptvTvList" +
                ")"
    }
}
