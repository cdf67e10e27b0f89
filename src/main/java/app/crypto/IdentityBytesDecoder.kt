/*
 * Returns the same byte array it receives, with no transformation.
 */
package app.crypto

object IdentityBytesDecoder : (ByteArray) -> ByteArray {
    override fun invoke(p1: ByteArray) = p1
}
