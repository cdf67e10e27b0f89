/*
 * Declares Retrofit calls for inbox, push registration, logout, packages text, promos, settings
 * and news. Each returns an ApiCall (an RxJava Single) that sends its request when subscribed and
 * emits one decoded body or an error. The POST calls send the mobile number as a form field, and
 * Retrofit leaves that field out when the value is null.
 */
package app.data

import app.api.response.SettingsDto
import app.dto.InboxItemDTO
import app.dto.NewsItemDTO
import app.dto.PromoDto
import app.dto.TextResponseDto
import io.reactivex.Single as ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AppContentApi {

    @FormUrlEncoded
    @POST("push/inbox")
    fun getInbox(
        @Field("mobile_number") mobileNumber: String?
    ): ApiCall<List<InboxItemDTO>>

    /**
     * The call emits Unit, so a caller learns only whether it succeeded or failed.
     */
    @FormUrlEncoded
    @POST("push/set_user_push")
    fun setUserPush(
        @Field("player_id") playerId: String,
        @Field("mobile_number") mobileNumber: String?
    ): ApiCall<Unit>

    @FormUrlEncoded
    @POST("logout")
    fun logout(
        @Field("mobile_number") mobileNumber: String?
    ): ApiCall<Unit>


    @GET("packages_text")
    fun getPackagesText(): ApiCall<TextResponseDto>

    @FormUrlEncoded
    @POST("promos")
    fun getPromos(@Field("mobile_number") mobileNumber: String?): ApiCall<List<PromoDto>>

    @GET("settings")
    fun getSettings(): ApiCall<SettingsDto>

    @FormUrlEncoded
    @POST("news")
    fun getNews(
        @Field("mobile_number") mobileNumber: String?
    ): ApiCall<List<NewsItemDTO>>

}
