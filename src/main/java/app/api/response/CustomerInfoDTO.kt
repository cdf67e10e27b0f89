package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Customer contact and address details. */
data class CustomerInfoDTO(
    @Expose
    @SerializedName("FirstName")
    val firstName: String?,

    @Expose
    @SerializedName("LastName")
    val lastName: String?,

    @Expose
    @SerializedName("PhoneMobile")
    val phoneMobile: String?,

    @Expose
    @SerializedName("PhoneHome")
    val phoneHome: String?,

    @Expose
    @SerializedName("Email")
    val email: String?,

    @Expose
    @SerializedName("CityId")
    val cityId: Long?,

    @Expose
    @SerializedName("City")
    val city: String?,

    @Expose
    @SerializedName("Address1")
    val address1: String?,

    @Expose
    @SerializedName("Address2")
    val address2: String?,

    @Expose
    @SerializedName("ProfileAddress")
    val profileAddress: String?,
)
