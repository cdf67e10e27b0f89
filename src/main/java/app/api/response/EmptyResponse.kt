/*
 * Response with no payload of its own; only the inherited BaseResponse status fields are read.
 */
package app.api.response

class EmptyResponse : BaseResponse()
