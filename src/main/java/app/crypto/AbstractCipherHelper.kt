/*
 * Keeps one 16-byte value, Base64-encoded in preferences, for the ciphers that extend this class.
 * getOrCreateIv makes and stores it once and reads it back afterwards. The two wrappers check the
 * stored version first; outside their accepted range, they delete both the value and the version
 * so that a fresh value is made.
 */
package app.crypto

import android.util.Base64
import app.settings.AppPreferences
import java.security.SecureRandom

abstract class AbstractCipherHelper(val prefUtils: AppPreferences) {


    /**
     * On first call, creates 16 random bytes, stores encrypt(bytes) as Base64 and returns the raw
     * bytes. Later calls Base64-decode the stored text and apply dele to the result.
     */
    fun getOrCreateIv(encrypt: (ByteArray) -> ByteArray, dele: (ByteArray) -> ByteArray): ByteArray {

        val iv = prefUtils.ivKey.get()
        if (iv.isNotEmpty()) {
            return dele(Base64.decode(iv, Base64.NO_WRAP))
        } else {
            // The raw bytes are returned but encrypt(bytes) is stored, so later reads match only
            // if dele undoes encrypt.
            val bytes = ByteArray(16)
            SecureRandom().nextBytes(bytes)
            val encryptedString = encrypt(bytes)
            prefUtils.ivKey.set(Base64.encodeToString(encryptedString, Base64.NO_WRAP))
            return bytes
        }
    }

    fun clearOldIvAndGet(encrypt: (ByteArray) -> ByteArray, decrypt: (ByteArray) -> ByteArray): ByteArray {
        prefUtils.ivKeyVersion.get().let {
            // Versions up to 22 keep the value; e.g. version 23 deletes it and regenerates.
            val b = (it <= 22)
            return if (b) getOrCreateIv(encrypt, decrypt)
            else {
                prefUtils.ivKey.delete()
                prefUtils.ivKeyVersion.delete()
                return getOrCreateIv(encrypt, decrypt)
            }
        }
    }

    fun getIvLegacy(): ByteArray {
        prefUtils.ivKeyVersion.get().let {
            // The reverse boundary: 23 or more keep the value, and 22 or less regenerate it.
            val b = (it >= 23)
            return if (b) getOrCreateIv(IdentityBytesEncoder, IdentityBytesDecoder)
            else {
                prefUtils.ivKey.delete()
                prefUtils.ivKeyVersion.delete()
                return getOrCreateIv(IdentityBytesEncoder, IdentityBytesDecoder)
            }
        }
    }


    abstract fun encrypt(value: String): String

    abstract fun decrypt(value: String): String

}
