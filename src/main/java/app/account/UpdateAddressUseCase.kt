/*
 * Updates the user's address. It first waits for a string from
 * CodeWordDecoder.oneSignalIdsObservable, then flat-maps that string through RequestFunction,
 * built with this use case and the given Params. The api and session properties are public so that
 * UpdateAddressSupplier can read them.
 */
package app.account

import app.api.BaseUseCase
import app.data.AppContentApi
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.CodeWordDecoder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.android.gms.maps.model.LatLng

class UpdateAddressUseCase(
    val api: MobileAppApi,
    val contentApi: AppContentApi,
    val session: OrderRecord,
    exceptionFactory: AppExceptionFactory,
    executionSchedulers: DispatcherProvider
) : BaseUseCase<Any, UpdateAddressUseCase.Params>(executionSchedulers, api, session, exceptionFactory) {

    /**
     * The id source is subscribed on the Android main thread. After observeOn, the flatMap and the
     * request it starts run on the io scheduler instead of the main thread.
     */
    override fun createSingle(params: Params): Observable<Any> {
        return CodeWordDecoder.oneSignalIdsObservable()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .flatMap(RequestFunction(this, params, 0) as io.reactivex.functions.Function<String, Observable<Any>>)
    }

    /**
     * latLng may be null; UpdateAddressSupplier then sends null latitude and longitude. cityId is
     * copied into the profile.
     */
    data class Params(
        val mobileNumber: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val latLng: LatLng?,
        val districtId: Long,
        val cityId: Long,
        val street: String
    )

}
