/*
 * Two use cases that fetch a channel line-up from the catalog API, one through the satellite
 * channels call and one through the CV+ call. Both take the package, category and audio from an
 * optional filter. A null filter, or a null field in it, goes out as an empty string. For example,
 * packageSelected "5" with the other fields null calls getChannels("5", "", ""). Each reply is
 * mapped by ListMapper(2).
 */
package app.provider

import app.account.ListMapper
import app.channels.ChannelsFilterParams
import app.data.CatalogApi
import app.data2.ChannelItem
import app.di.DispatcherProvider
import app.di.SingleUseCase
import io.reactivex.Single

/**
 * The channel line-up for the chosen package, category and audio (none chosen: all).
 */
class ChannelSource(
    private val api: CatalogApi,
    executionSchedulers: DispatcherProvider
) : SingleUseCase<List<ChannelItem>, ChannelSource.Params>(executionSchedulers) {

    /**
     * The cast is unchecked. Generic types are erased, so the element type of ListMapper(2)'s
     * output is not verified here, only where the items are later read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Params): Single<List<ChannelItem>> =
        api.getChannels(params.filter?.packageSelected.orEmpty(), params.filter?.category.orEmpty(), params.filter?.audio.orEmpty())
            .map(ListMapper(2)) as Single<List<ChannelItem>>

    /**
     * With filter null, all three API arguments are empty strings.
     */
    data class Params(val filter: ChannelsFilterParams?)
}

/**
 * The CV+ streaming channel line-up, filtered like ChannelSource.
 */
class StreamingChannelSource(
    private val api: CatalogApi,
    executionSchedulers: DispatcherProvider
) : SingleUseCase<List<ChannelItem>, StreamingChannelSource.Params>(executionSchedulers) {

    /**
     * The mapping and the unchecked cast are as in ChannelSource; only the endpoint differs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Params): Single<List<ChannelItem>> =
        api.getCvPlusChannels(params.filter?.packageSelected.orEmpty(), params.filter?.category.orEmpty(), params.filter?.audio.orEmpty())
            .map(ListMapper(2)) as Single<List<ChannelItem>>

    data class Params(val filter: ChannelsFilterParams?)
}
