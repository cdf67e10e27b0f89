/*
 * Reply type adding no fields to BaseResponse; Gson fills only inherited ones.
 */
package app.api.response

class EmptyResponse2 : BaseResponse()
