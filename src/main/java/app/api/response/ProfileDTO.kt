/*
 * Maps a user profile: identity and contact texts plus an optional city id, coordinates, address
 * and phone number. The coordinates arrive as strings, not numbers. When writing, Gson emits the
 * key Longtitude, spelled as it stands.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Username, first and last names, email and mobile number are typed non-null, while profileId,
 * cityId, the coordinates, address and phone number may be null.
 */
data class ProfileDTO (
    @Expose
    @SerializedName("ProfileId")
    val profileId: String?,

    @Expose
    @SerializedName("Username")
    val username: String,

    @Expose
    @SerializedName("Firstname")
    val firstname: String,

    @Expose
    @SerializedName("Lastname")
    val lastname: String,

    @Expose
    @SerializedName("Email")
    val email: String,

    @Expose
    @SerializedName("MobileNumber")
    val mobileNumber: String,

    @Expose
    @SerializedName("CityId")
    val cityId: Long?,

    @Expose
    @SerializedName("Latitude")
    val latitude: String?,

    @Expose
    @SerializedName(value = "Longtitude", alternate = ["Longitude"])  // "Longitude" is accepted when reading as well
    val longtitude: String?,

    @Expose
    @SerializedName("Address")
    val address: String?,

    @Expose
    @SerializedName("PhoneNumber")
    val phoneNumber: String?,
)
