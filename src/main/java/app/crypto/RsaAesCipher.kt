/*
 * Encrypts strings with AES in ECB mode, using the 16-byte value from clearOldIvAndGet as the AES
 * key. That value is kept in preferences, wrapped by an RSA key pair in the Android KeyStore.
 * encrypt and decrypt each fetch it through rsaEncrypt and rsaDecrypt, then run the Bouncy Castle
 * cipher and Base64-encode or decode without line breaks.
 */
package app.crypto

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import app.settings.AppPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

class RsaAesCipher(prefUtils: AppPreferences, private val appContext: Context) :
    AbstractCipherHelper(prefUtils) {
    private val keyStore by lazy {
        KeyStore.getInstance("AndroidKeyStore")
    }


    /**
     * Wraps bytes with PKCS#1 v1.5 RSA under the public key taken from the entry's certificate.
     */
    private fun rsaEncrypt(secret: ByteArray): ByteArray {
        val privateKeyEntry = getOrCreatePrivateKeyEntry(keyStore)
        // Encrypt the text
        val inputCipher = Cipher.getInstance(
            "RSA/ECB/PKCS1Padding",
            "AndroidOpenSSL"
        )
        inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.certificate.publicKey)

        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, inputCipher)
        cipherOutputStream.write(secret)
        // Closing finishes the cipher; before this, outputStream may hold nothing.
        cipherOutputStream.close()

        return outputStream.toByteArray()
    }

    private fun rsaDecrypt(encrypted: ByteArray): ByteArray {
        val privateKeyEntry = getOrCreatePrivateKeyEntry(keyStore)
        val output = Cipher.getInstance(
            "RSA/ECB/PKCS1Padding",
            "AndroidOpenSSL"
        )
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)

        val cipherInputStream = CipherInputStream(
            ByteArrayInputStream(encrypted),
            output
        )
        val values = ArrayList<Byte>()
        var nextByte: Int
        // Reads byte by byte until the stream reports -1, collecting the decrypted bytes.
        while (cipherInputStream.read().also { nextByte = it } != -1) {
            values.add(nextByte.toByte())
        }

        return values.toByteArray()
    }

    override fun encrypt(value: String): String {

        // On first use this stores the RSA-wrapped value; a stored version above 22 makes it
        // regenerate, and earlier ciphertexts then no longer decrypt.
        val iv = clearOldIvAndGet({ rsaEncrypt(it) }, { rsaDecrypt(it) })

        val key = SecretKeySpec(iv, "AES")

        // ECB takes no IV, and PKCS7 pads to 16-byte blocks: "hello" gives one block, which is 24
        // Base64 characters.
        val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC")

        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)

    }

    override fun decrypt(value: String): String {
        val iv = clearOldIvAndGet({ rsaEncrypt(it) }, { rsaDecrypt(it) })

        val key = SecretKeySpec(iv, "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC")

        cipher.init(Cipher.DECRYPT_MODE, key)
        return String(
            cipher.doFinal(Base64.decode(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)),
            Charsets.UTF_8
        )

    }

    private fun getOrCreatePrivateKeyEntry(keyStore: KeyStore): KeyStore.PrivateKeyEntry {
        keyStore.load(null)
        // The RSA pair is generated only when the alias is absent; its self-signed certificate has
        // subject CN=some_key and serial 10, and is valid from now until 30 years ahead.
        if (!keyStore.containsAlias("some_key")) {

            val start = Calendar.getInstance()
            val end = Calendar.getInstance()
            end.add(Calendar.YEAR, 30)

            val spec: AlgorithmParameterSpec =
                KeyPairGeneratorSpec.Builder(appContext)
                    .setAlias("some_key")
                    .setSubject(X500Principal("CN=some_key"))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()
            val keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            keyPairGenerator.initialize(spec)
            // The generated pair is stored under the alias, so the return value is not kept and
            // the entry is read back below.
            keyPairGenerator.generateKeyPair()
        }
        // The cast requires a private-key entry under this alias; any other entry type throws
        // ClassCastException.
        return keyStore.getEntry("some_key", null) as KeyStore.PrivateKeyEntry
    }
}
