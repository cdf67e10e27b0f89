/*
 * Another BaseResponse subtype with no fields or members of its own.
 */
package app.api.response

class EmptyResponse7 : BaseResponse()
