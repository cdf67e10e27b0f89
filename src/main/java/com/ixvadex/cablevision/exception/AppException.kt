/*
 * Exception that carries a numeric code, a user-facing message and an optional developer message.
 * The single-message constructor uses code -1002 and leaves developerMessage null. The fourth
 * constructor also keeps the cause.
 */
package com.ixvadex.cablevision.exception

class AppException : Exception {

    /**
     * Copied from the message at construction. It is mutable, so it can later differ from
     * Throwable.message.
     */
    var errorMessage: String?
    var code: Int
    var developerMessage: String? = null

    constructor(message: String?) : super(message) {
        code = -1002
        errorMessage = message
    }

    constructor(message: String?, developerMessage: String?, code: Int) : super(message) {
        this.errorMessage = message
        this.code = code
        this.developerMessage = developerMessage
    }

    constructor(code: Int, message: String, developerMessage: String?, cause: Throwable?) : super(message, cause) {
        this.errorMessage = message
        this.code = code
        this.developerMessage = developerMessage
    }

    override fun toString(): String {
        // Prints Throwable.message, not errorMessage.
        return "AppException(code=$code, message=$message, developerMessage=$developerMessage)"
    }

}
