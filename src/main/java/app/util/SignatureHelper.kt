package app.util

import java.security.MessageDigest

/**
 * Signs a request: SHA-256 over its parts in the order given (a null part counts as empty),
 * written as lower-case hex.
 */
object SignatureHelper {
    @JvmStatic
    fun sign(vararg parts: String?): String =
        MessageDigest.getInstance("SHA-256")
            .digest(parts.joinToString("") { it.orEmpty() }.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
