package app.api.response

import json.FieldAlias
import json.JsonField

/**
 * Only receiverId is non-null; title and additionalData may be absent.
 */
data class AdditionalReceiverDTO(

    @JsonField
    @FieldAlias("ReceiverId")
    val receiverId: Long,

    @JsonField
    @FieldAlias("Title")
    val title: String?,

    @JsonField
    @FieldAlias("AdditionalData")
    val additionalData: List<String>?
)
