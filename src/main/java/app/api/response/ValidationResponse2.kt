package app.api.response

import json.FieldAlias
import json.JsonField

/**
 * Holds the base status fields plus a ValidationMessage, which may be null.
 */
class ValidationResponse2 : BaseResponse() {

    @JsonField
    @FieldAlias("ValidationMessage")
    val validationMessage: String? = null
}
