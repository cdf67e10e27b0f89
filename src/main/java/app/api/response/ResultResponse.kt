/*
 * Adds nothing to BaseResponse; it differs from EmptyResponse only by its type.
 */
package app.api.response

class ResultResponse : BaseResponse()
