/*
 * Loads distributors and filter data through injected use cases and publishes the results as
 * LiveData for the list and map fragments. Distributor requests are built from the current filter
 * and lastLocation, so callers set those before loading. loadDistributors runs through
 * LiveUseCaseTask with a retry that calls itself. fetchDistributors observes the use case directly
 * and retries through FetchRetryAction. Both use cases are disposed when the model is cleared.
 */
package distributors

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.di.AppErrorObserver
import app.di.LiveUseCaseTask
import com.google.android.gms.maps.model.LatLng
import com.ixvadex.cablevision.exception.AppException
import app.settings.ValueHolder
import app.data2.Distributor
import app.data2.DistributorsFilterInfo
import app.data2.LocationHolder
import app.error.AppExceptionFactory
import app.di2.Resource
import usecase.FilterRepository
import usecase.GetDistributorsUseCase
import app.webview.BaseViewModel
import javax.inject.Inject

class DistributorsViewModel @Inject constructor(
    private val getDistributors: GetDistributorsUseCase,
    private val getFilterData: FilterRepository,
    private val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    val distributorsLiveData = MutableLiveData<Resource<ValueHolder<List<Distributor>>>>()

    val areaLiveData = MutableLiveData<ValueHolder<LocationHolder>>()

    /**
     * When null, requests carry a null LatLng.
     */
    var lastLocation: Location? = null
    var filter: DistributorsFilterInfo? = null
    val selectedDistributorLiveData = MutableLiveData<Distributor>()
    val filterDataLiveData = MutableLiveData<Resource<DistributorsFilterData>>()

    override fun onCleared() {
        getDistributors.dispose()
        getFilterData.dispose()
    }

    fun loadDistributors() {
        getDistributors.clear()

        // Copies only latitude and longitude, so a Location at 19.4, -99.1 becomes LatLng(19.4,
        // -99.1).
        val progress = GetDistributorsUseCase.Params(
            filter,
            lastLocation?.let { LatLng(it.latitude, it.longitude) })

        // The retry lambda calls loadDistributors again, so filter and lastLocation are read
        // afresh at retry time.
        LiveUseCaseTask(getDistributors, progress, distributorsLiveData, appExceptionFactory, { loadDistributors() }).execute()
    }

    /**
     * Like loadDistributors, this clears earlier work first. Only Success or Error is posted
     * from here.
     */
    fun fetchDistributors() {
        getDistributors.clear()

        val progress = GetDistributorsUseCase.Params(
            filter,
            lastLocation?.let { LatLng(it.latitude, it.longitude) })

        getDistributors.execute(progress, object : AppErrorObserver<ValueHolder<List<Distributor>>>(appExceptionFactory) {
            override fun onSuccess(t: ValueHolder<List<Distributor>>) {
                distributorsLiveData.value = Resource.Success(t)
            }

            override fun onAppError(e: AppException) {
                // A null message becomes an empty string. The retry action calls fetchDistributors
                // again with the current filter and location.
                distributorsLiveData.value = Resource.Error(e.message.orEmpty(), FetchRetryAction(this@DistributorsViewModel))
            }
        })

    }

    fun loadFilterData() {
        // Takes Unit because filter data needs no input; its retry reloads the same way.
        LiveUseCaseTask(getFilterData, Unit, filterDataLiveData, appExceptionFactory, { loadFilterData() }).execute()
    }
}
