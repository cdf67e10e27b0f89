/*
 * Carries the mobile number into the first registration step as navigation arguments. toBundle
 * writes it under the key mobileNumber and fromBundle reads it back, so the two must keep the same
 * key.
 */
package app.authentication.flow

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterStep1FragmentArgs(
    val mobileNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mobileNumber", this.mobileNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterStep1FragmentArgs {
            bundle.classLoader = RegisterStep1FragmentArgs::class.java.classLoader
            val __mobileNumber : String?
            if (bundle.containsKey("mobileNumber")) {
                __mobileNumber = bundle.getString("mobileNumber")
                // A key that is present but holds null is refused too, because mobileNumber is
                // non-null.
                if (__mobileNumber == null) {
                    throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key also throws, since there is no default to fall back on.
                throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
            }
            return RegisterStep1FragmentArgs(__mobileNumber)
        }
    }
}
