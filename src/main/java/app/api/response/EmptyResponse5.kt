/*
 * Reply type with no fields of its own beyond what BaseResponse declares.
 */
package app.api.response

class EmptyResponse5 : BaseResponse()
