package app.provider

import android.app.Application
import app.channels.ChannelsFilterData
import app.channels.ChannelsFilterData.FilterOption
import app.data.CatalogApi
import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.dto.ChannelAudioDTO
import app.dto.ChannelCategoryDTO
import app.dto.PackageDto
import com.ixvadex.cablevision.R
import io.reactivex.Single
import io.reactivex.functions.Function3

/**
 * The options of the channel filter: the satellite packages, the categories and the audio
 * languages, each led by its "all" option (no id).
 */
class FilterViewModel(
    private val api: CatalogApi,
    executionSchedulers: DispatcherProvider,
    val application: Application
) : SingleUseCase<ChannelsFilterData, Unit>(executionSchedulers) {

    override fun createSingle(params: Unit): Single<ChannelsFilterData> =
        Single.zip(api.getPackages(), api.getCategories(), api.getAudios(), FilterOptionsCombiner(application))
}

/** The same options for the CV+ streaming channels, whose packages come from the streaming catalog. */
class StreamingFilterDataSource(
    private val api: CatalogApi,
    executionSchedulers: DispatcherProvider,
    val application: Application
) : SingleUseCase<ChannelsFilterData, Unit>(executionSchedulers) {

    override fun createSingle(params: Unit): Single<ChannelsFilterData> =
        Single.zip(api.getStreamingPackages(), api.getCategories(), api.getAudios(), FilterOptionsCombiner(application))
}

/**
 * Builds the filter data (the combiner of the merged `app.api.CallbackHandler`): one option per
 * item with its id as text and a null title as "", and the "all" option first in each list.
 */
class FilterOptionsCombiner(private val application: Application) :
    Function3<List<PackageDto>, List<ChannelCategoryDTO>, List<ChannelAudioDTO>, ChannelsFilterData> {

    override fun apply(
        packages: List<PackageDto>,
        categories: List<ChannelCategoryDTO>,
        audios: List<ChannelAudioDTO>
    ): ChannelsFilterData = ChannelsFilterData(
        listOf(FilterOption(application.getString(R.string.all_packages), null)) +
            packages.map { FilterOption(it.title ?: "", it.id.toString()) },
        listOf(FilterOption(application.getString(R.string.all_categories), null)) +
            categories.map { FilterOption(it.title ?: "", it.id.toString()) },
        listOf(FilterOption(application.getString(R.string.all_audio), null)) +
            audios.map { FilterOption(it.title ?: "", it.id.toString()) }
    )
}
