/*
 * Loads the streaming package list and, when Params.headerNeeded is set, the packages header text.
 * It zips both Singles into one PackagesData through combineHeader. Without a header, an empty
 * TextResponseDto is used instead, so zip still has two sources.
 */
package app.request

import app.data.AppContentApi
import app.data.CatalogApi
import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.dto.TextResponseDto
import app.packages.ui.PackagesData
import io.reactivex.Single as Observable

/**
 * Use case for loading the streaming packages together with the header text, if one is needed.
 */
class LoadHeaderUseCase(
    private val api: CatalogApi,
    private val ixvadexApi: AppContentApi,
    executionSchedulers: DispatcherProvider
) : SingleUseCase<PackagesData, LoadHeaderUseCase.Params>(executionSchedulers) {

    /**
     * headerNeeded defaults to true, so Params() requests the header.
     */
    data class Params(val headerNeeded: Boolean = true)

    override fun createSingle(params: Params): Observable<PackagesData> {

        val obsHeader = if (params.headerNeeded) ixvadexApi.getPackagesText() else Observable.just(TextResponseDto())
        val obsStreamingPackage = api.getStreamingPackages()

        /**
         * zip emits only after both sources succeed, and an error from either fails the result.
         */
        return Observable.zip(obsHeader, obsStreamingPackage, ::combineHeader)
    }

}
