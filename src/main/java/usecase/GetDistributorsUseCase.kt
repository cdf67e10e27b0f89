/*
 * Wraps one catalog request in a single-shot use case. The chosen filter and optional location
 * become the request's string arguments, and each returned record is mapped into a Distributor,
 * the whole list wrapped in a ValueHolder.
 */
package usecase

import app.data.CatalogApi
import app.data2.Distributor
import app.data2.DistributorsFilterInfo
import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.settings.ValueHolder
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single

/**
 * The distributors of the chosen caza and area, nearest first when a location is given.
 */
class GetDistributorsUseCase(
    private val api: CatalogApi,
    executionSchedulers: DispatcherProvider
) : SingleUseCase<ValueHolder<List<Distributor>>, GetDistributorsUseCase.Params>(executionSchedulers) {

    /**
     * Longitude is passed before latitude, and any absent value is sent as an empty string. A
     * position is kept only when both coordinates are present. For example, distance 2.5 with unit
     * "km" becomes "2.5km".
     */
    override fun createSingle(params: Params): Single<ValueHolder<List<Distributor>>> =
        api.getDistributors(
            params.filter?.caza.orEmpty(),
            params.filter?.area.orEmpty(),
            params.location?.longitude?.toString().orEmpty(),
            params.location?.latitude?.toString().orEmpty()
        ).map { distributors ->
            // A missing title or address becomes "", a missing or zero distance "N/A".
            ValueHolder(distributors.map { dto ->
                Distributor(
                    dto.id.toString(),
                    dto.title.orEmpty(),
                    dto.image,
                    dto.address.orEmpty(),
                    if (dto.latitude != null && dto.longitude != null) LatLng(dto.latitude, dto.longitude) else null,
                    phones = dto.phone.orEmpty(),
                    moreDetails = dto.workinghours,
                    distance = if (dto.distance != null && dto.distance != 0.0) "${dto.distance}${dto.unit}" else "N/A"
                )
            })
        }

    /**
     * Both fields may be null; a null filter sends empty caza and area.
     */
    data class Params(val filter: DistributorsFilterInfo?, val location: LatLng?)
}
