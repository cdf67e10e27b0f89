/*
 * Carries the four string arguments of the verification screen as navigation NavArgs and rebuilds
 * them from a Bundle. The keys match those ViewStateObserver puts in the bundle before it
 * navigates. Each value must be both present and non-null.
 */
package promotion.osn

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerificationArgs(
    val smartcard: String,
    val firstname: String,
    val lastname: String,
    val email: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationArgs {
            // Sets the bundle's class loader to this class's loader before any values are read
            // back.
            bundle.classLoader = VerificationArgs::class.java.classLoader
            val __smartcard : String
            // containsKey separates a missing key from one mapped to null. Both cases throw
            // IllegalArgumentException, but with different messages: a bundle holding "smartcard"
            // as null hits the first message, and one without the key hits the second.
            if (bundle.containsKey("smartcard")) {
                // An empty string passes this check. ViewStateObserver sends "" for smartcard when
                // no receiver is selected.
                __smartcard = bundle.getString("smartcard")
                    ?: throw IllegalArgumentException("Argument \"smartcard\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"smartcard\" is missing and does not have an android:defaultValue")
            }
            val __firstname : String
            if (bundle.containsKey("firstname")) {
                __firstname = bundle.getString("firstname")
                    ?: throw IllegalArgumentException("Argument \"firstname\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"firstname\" is missing and does not have an android:defaultValue")
            }
            val __lastname : String
            if (bundle.containsKey("lastname")) {
                __lastname = bundle.getString("lastname")
                    ?: throw IllegalArgumentException("Argument \"lastname\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"lastname\" is missing and does not have an android:defaultValue")
            }
            val __email : String
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed in declaration order, so the positions must stay aligned
            // with the constructor.
            return VerificationArgs(__smartcard, __firstname, __lastname, __email)
        }
    }

    /**
     * Replaces the data class text with the label OsnStreamVerificationFragmentArgs followed by
     * all four fields.
     */
    override fun toString(): String {
        return "OsnStreamVerificationFragmentArgs(smartcard=$smartcard, firstname=$firstname, lastname=$lastname, email=$email)"
    }
}
