package usecase

import android.app.Application
import app.data.CatalogApi
import app.data2.LocalizedText
import app.di.DispatcherProvider
import app.di.SingleUseCase
import com.ixvadex.cablevision.R
import distributors.DistributorsFilterData
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * The areas and cazas of the distributor filter, each list led by its "all" entry (no key); a
 * caza keeps its area's id as extra, by which the screens narrow the cazas to the chosen area.
 */
class FilterRepository(
    private val api: CatalogApi,
    executionSchedulers: DispatcherProvider,
    private val application: Application
) : SingleUseCase<DistributorsFilterData, Unit>(executionSchedulers) {

    override fun createSingle(params: Unit): Single<DistributorsFilterData> =
        Single.zip(api.getDistributorLocations(), api.getCazas(), BiFunction { areas, cazas ->
            DistributorsFilterData(
                listOf(LocalizedText(null, application.getString(R.string.all_areas), null)) +
                    areas.map { LocalizedText(it.id.toString(), it.title.orEmpty(), null) },
                listOf(LocalizedText(null, application.getString(R.string.all_cazas), null)) +
                    cazas.map { LocalizedText(it.id.toString(), it.title.orEmpty(), it.mouhafazaId.toString()) }
            )
        })
}
