package app.usecase

import app.di.DispatcherProvider
import app.di.SingleUseCase
import app.data2.HomePackageItem
import app.data.CatalogApi
import io.reactivex.Single as Observable

class FetchPackages(private val api: CatalogApi, executionSchedulers: DispatcherProvider) : SingleUseCase<List<HomePackageItem>, Unit>(executionSchedulers) {
    override fun createSingle(params: Unit): Observable<List<HomePackageItem>> {

        // Emits the packages as home items (id, title, image); the rest of each package is dropped.
        return api.getPackages().map { packages -> packages.map { HomePackageItem(it.id.toString(), it.title.orEmpty(), it.image) } }
    }
}
