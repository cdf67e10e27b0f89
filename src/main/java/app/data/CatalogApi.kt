/*
 * Declares GET calls for streaming packages, packages, channels, audios, categories, distributors,
 * cazas, distributor locations and the about text, plus one schedule request, with every input
 * sent as a URL query parameter. Each returns an ApiCall that sends its request when subscribed
 * and emits the decoded body or an error. Paths have no leading slash, so Retrofit joins them to
 * the client's base URL.
 */
package app.data

import app.dto.AboutUsDTO
import app.dto.ChannelAudioDTO
import app.dto.ChannelCategoryDTO
import app.dto.ChannelDTO
import app.dto.DistributorCazaDTO
import app.dto.DistributorDTO
import app.dto.DistributorLocationDTO
import app.dto.PackageDto
import app.api.response.ScheduleDateResponse
import io.reactivex.Single as ApiCall
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for the streaming/catalog endpoints.
 */
interface CatalogApi {

    @GET("StreamingPackage/GetPackages")
    fun getStreamingPackages(): ApiCall<List<PackageDto>>

    /**
     * All four values go into the query as strings. The longitude value is sent under the key
     * spelled longtitude, and renaming the Kotlin parameter does not change that key; only editing
     * the annotation does.
     */
    @GET("Distributors/GetDistributors")
    fun getDistributors(
        @Query("cazaid") cazaId: String,
        @Query("areaid") areaId: String,
        @Query("longtitude") longitude: String,
        @Query("latitude") latitude: String
    ): ApiCall<List<DistributorDTO>>

    @GET("Audio/GetAudios")
    fun getAudios(): ApiCall<List<ChannelAudioDTO>>

    @GET("AboutUs/getAbout")
    fun getAbout(): ApiCall<AboutUsDTO>

    /**
     * It takes the same three filters and returns the same result type as getChannels; only the
     * path differs.
     */
    @GET("Channels_line_up/GetCvPlusChannels")
    fun getCvPlusChannels(
        @Query("packageId") packageId: String,
        @Query("categoryId") categoryId: String,
        @Query("audioId") audioId: String
    ): ApiCall<List<ChannelDTO>>

    @GET("Category/GetCategories")
    fun getCategories(): ApiCall<List<ChannelCategoryDTO>>

    @GET("Package/GetPackages")
    fun getPackages(): ApiCall<List<PackageDto>>

    /**
     * Although it submits contact and scheduling details, this is a GET, so every value, including
     * the name, email and address, goes into the URL query string. numberOfTvs is the only
     * parameter that is not a string.
     */
    @GET("Special_offers/ScheduleDateRequest")
    fun requestScheduleDate(
        @Query("alternativeMobile") alternativeMobile: String,
        @Query("preferredDate") preferredDate: String,
        @Query("fromTime") fromTime: String,
        @Query("tillTime") tillTime: String,
        @Query("spamcheck") spamcheck: String,
        @Query("name") name: String,
        @Query("lastName") lastName: String,
        @Query("email") email: String,
        @Query("mobile") mobile: String,
        @Query("address") address: String,
        @Query("numberOfTvs") numberOfTvs: Int,
        @Query("profileId") profileId: String,
        @Query("cityId") cityId: String
    ): ApiCall<ScheduleDateResponse>

    @GET("Distributors/GetCazas")
    fun getCazas(): ApiCall<List<DistributorCazaDTO>>

    @GET("Channels_line_up/GetChannels")
    fun getChannels(
        @Query("packageId") packageId: String,
        @Query("categoryId") categoryId: String,
        @Query("audioId") audioId: String
    ): ApiCall<List<ChannelDTO>>

    @GET("Distributors/GetDistributorsLocation")
    fun getDistributorLocations(): ApiCall<List<DistributorLocationDTO>>
}
