/*
 * Adds one optional validation message to the BaseResponse status fields.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

class ValidationResponse2 : BaseResponse() {

    /**
     * Defaults to null when the ValidationMessage key is absent.
     */
    @JsonField
    @FieldAlias("ValidationMessage")
    val validationMessage: String? = null
}
