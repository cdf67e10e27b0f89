/*
 * Reads the mobile number that navigation hands to the verification screen from a Bundle. Unlike
 * RegisterStep1FragmentArgs, it has no toBundle.
 */
package app.authentication.flow

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerificationFragmentArgs(
    val mobileNumber: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            bundle.classLoader = VerificationFragmentArgs::class.java.classLoader
            val __mobileNumber : String?
            if (bundle.containsKey("mobileNumber")) {
                __mobileNumber = bundle.getString("mobileNumber")
                // A present but null value is refused, and so is a missing key below, so any
                // returned instance holds a non-null number.
                if (__mobileNumber == null) {
                    throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
            }
            return VerificationFragmentArgs(__mobileNumber)
        }
    }
}
