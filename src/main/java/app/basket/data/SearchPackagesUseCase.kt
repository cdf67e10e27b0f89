/*
 * Emits a PackageResponseDto produced by a ConfigTask that is built from the number 1 and the
 * SearchPackagesParams. No api or session call happens in this file.
 */
package app.basket.data

import app.api.BaseUseCase
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.remoteconfig.ConfigTask
import app.data2.PackageDetails as PackageResponseDto
import javax.inject.Inject

class SearchPackagesUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory,
) : BaseUseCase<PackageResponseDto, Any>(executionSchedulers,api,session,appExceptionFactory) {

    override fun createSingle(input: Any): Observable<PackageResponseDto> {
        // A wrong input type throws ClassCastException here, before the ConfigTask is created.
        val requestParams = input as SearchPackagesParams
        // The ConfigTask is constructed during createSingle, but fromCallable runs it only on
        // subscription and emits its result or thrown exception.
        return Observable.fromCallable(ConfigTask(1, requestParams)) as Observable<PackageResponseDto>
    }

    /**
     * durationId may be null.
     */
    class SearchPackagesParams(@JvmField val durationId: Long?, @JvmField val packages:List<Long>)
}
