/*
 * Returns its byte array argument unchanged; nothing is copied or transformed.
 */
package app.crypto

object IdentityBytesEncoder : (ByteArray) -> ByteArray {
    override fun invoke(p1: ByteArray) = p1
}
