/*
 * Loads the package list and, when Params.headerNeeded is set, the packages header text. It zips
 * both Singles into one PackagesData through combinePackages. Unlike LoadHeaderUseCase, it calls
 * getPackages, and headerNeeded has no default.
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
 * Use case for loading the packages together with the header text, if one is needed.
 */
class LoadSummaryUseCase(
    private val api: CatalogApi,
    private val ixvadexApi: AppContentApi,
    executionSchedulers: DispatcherProvider
) : SingleUseCase<PackagesData, LoadSummaryUseCase.Params>(executionSchedulers) {

    data class Params(val headerNeeded: Boolean)

    override fun createSingle(params: Params): Observable<PackagesData> {

        /**
         * An empty TextResponseDto keeps two sources for zip when no header is requested.
         */
        val obsHeader = if (params.headerNeeded) ixvadexApi.getPackagesText() else Observable.just(
            TextResponseDto()
        )
        val obsPackage = api.getPackages()

        /**
         * The result emits once both calls succeed; either failure fails it.
         */
        return Observable.zip(obsHeader, obsPackage, ::combinePackages)
    }

}
