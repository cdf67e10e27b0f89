/*
 * Marks a result as loading, succeeded, failed or key-expired; the two failure cases carry a
 * message and an optional action callback.
 */
package app.di2

sealed class Resource<T> {
    class Loading<T>(val data: T? = null) : Resource<T>()
    data class Success<T>(@JvmField val data: T?) : Resource<T>()
    data class Error<T>(@JvmField val message: String, @JvmField val action: (() -> Unit)? = null) : Resource<T>()
    data class KeyExpired<T>(@JvmField val message: String, @JvmField val action: (() -> Unit)?) : Resource<T>()
}
