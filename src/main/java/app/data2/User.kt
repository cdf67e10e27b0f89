package app.data2

import com.google.gson.annotations.Expose

/**
 * The signed-in user as FetchUserInfo builds it from the profile; the session keeps it as JSON
 * (each field exposed, so any of the app's Gson instances writes it).
 */
data class User(
    @Expose @JvmField val accessToken: String,
    @Expose @JvmField val firstName: String,
    @Expose @JvmField val lastName: String,
    @Expose @JvmField val phone: String,
    @Expose @JvmField val email: String,
    @Expose @JvmField val city: String,
    @Expose @JvmField val cableProfileId: String?
)
