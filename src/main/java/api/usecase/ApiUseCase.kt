/*
 * Wraps the catalog API's about call as a parameterless single-result use case, passing the
 * dispatcher provider to its base.
 */
package api.usecase

import app.data.CatalogApi
import app.di.DispatcherProvider
import app.di.SingleUseCase

class ApiUseCase(
    private val api: CatalogApi, executionSchedulers: DispatcherProvider
) : SingleUseCase<app.dto.AboutUsDTO, Unit>(executionSchedulers) {

    override fun createSingle(params: Unit) = api.getAbout()
}
