package app.api.response

import json.FieldAlias
import json.JsonField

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
     * This is nullable despite the false default, so compare it with == true.
     */
    @JsonField
    @FieldAlias("Success")
    var success: Boolean? = false
}
