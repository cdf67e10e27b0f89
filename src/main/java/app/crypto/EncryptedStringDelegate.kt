package app.crypto

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String property kept only in encrypted form: set encrypts the value with [encryptor], get
 * decrypts it. An unset property reads as "".
 */
class EncryptedStringDelegate(private val encryptor: AbstractCipherHelper) : ReadWriteProperty<Any?, String> {

    private var encrypted: String? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        encrypted?.let { encryptor.decrypt(it) } ?: ""

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        encrypted = encryptor.encrypt(value)
    }
}
