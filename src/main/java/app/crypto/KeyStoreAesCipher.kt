/*
 * Encrypts strings with AES-GCM under a key generated and kept in the Android KeyStore, using the
 * 16 bytes from getIvLegacy as the GCM IV. Plaintext is UTF-8, and the ciphertext with its
 * appended 128-bit tag is Base64-encoded without line breaks.
 */
package app.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.settings.AppPreferences
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

class KeyStoreAesCipher(prefUtils: AppPreferences) : AbstractCipherHelper(prefUtils) {
    private val keyStore by lazy {
        KeyStore.getInstance("AndroidKeyStore")
    }


    override fun encrypt(value: String): String {

        val key = getOrCreateKey(keyStore)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Encrypt and decrypt both read the stored value, so text decrypts only while that value
        // is unchanged; after regeneration, doFinal fails its tag check.
        cipher.init(
            Cipher.ENCRYPT_MODE,
            key,
            GCMParameterSpec(128, getIvLegacy().toList().toByteArray())
        )

        return Base64.encodeToString(cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)

    }

    override fun decrypt(value: String): String {

        val key = getOrCreateKey(keyStore)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")

        cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            GCMParameterSpec(128, getIvLegacy().toList().toByteArray())
        )
        // Reverses encrypt: it Base64-decodes, then decrypts and verifies the tag, then reads the
        // bytes as UTF-8.
        return String(
            cipher.doFinal(
                Base64.decode(
                    value.toByteArray(
                        Charsets.UTF_8
                    ), Base64.NO_WRAP
                )
            ),
            Charsets.UTF_8
        )
    }

    private fun getOrCreateKey(keyStore: KeyStore): Key {
        // load(null) must run before the store can be queried; the key is created only when the
        // alias is missing.
        keyStore.load(null)
        val key = if (!keyStore.containsAlias("some_key")) {
            // Randomized encryption is turned off because the KeyStore otherwise rejects a
            // caller-supplied IV when encrypting.
            val keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    "some_key",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build()
            )
            keyGenerator.generateKey()
        } else {
            keyStore.getKey("some_key", null)
        }
        return key
    }
}
