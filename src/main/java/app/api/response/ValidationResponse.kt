/*
 * Adds a validity flag, false by default, and an optional message to BaseResponse.
 */
package app.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidationResponse : BaseResponse() {
    @Expose
    @SerializedName("IsValid")
    var isValid: Boolean = false

    @Expose
    @SerializedName("ValidationMessage")
    var validationMessage: String? = null
}
