/*
 * Adds no fields of its own; only inherited BaseResponse properties apply.
 */
package app.api.response

class EmptyResponse42 : BaseResponse()
