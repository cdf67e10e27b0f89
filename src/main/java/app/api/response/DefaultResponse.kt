/*
 * Subtype of BaseResponse that declares no fields or members of its own.
 */
package app.api.response

class DefaultResponse : BaseResponse()
