package app.data2

/**
 * The signed-in user as FetchUserInfo builds it from the profile; the session keeps it as JSON.
 */
data class User(
    @JvmField val accessToken: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val phone: String,
    @JvmField val email: String,
    @JvmField val city: String,
    @JvmField val cableProfileId: String?
)
