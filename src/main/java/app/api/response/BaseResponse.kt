/*
 * Shared status envelope that the response classes here extend, so a subclass's JSON object is
 * read for code, message, exception and success alongside its own keys.
 */
package app.api.response

import com.google.gson.annotations.SerializedName as FieldAlias
import com.google.gson.annotations.Expose as JsonField

open class BaseResponse {

    @JsonField
    @FieldAlias("Code")
    var code: Int = 0

    @JsonField
    @FieldAlias("Message")
    var message: String? = null

    @JsonField
    @FieldAlias("Exception")
    var exception: String? = null

    /**
     * Nullable despite the false default: the default holds for a missing key only when Gson runs
     * a constructor, and for subclasses without a no-arg constructor, such as CalculatorResponse,
     * initializers are skipped and this stays null.
     */
    @JsonField
    @FieldAlias("Success")
    var success: Boolean? = false
}
