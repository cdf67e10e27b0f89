/*
 * Keeps the chosen city and area for the scooter location screen and exposes LiveData for the area
 * list and for saving the choice. ScooterRefreshAction fills areasState, and onCleared disposes
 * both use cases.
 */
package app.renew.basket

import app.api.response.CazaDTO
import app.api.response.CheckoutResponse
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.purchase.CheckoutBasketUseCase
import app.purchase.PurchaseUseCase
import app.webview.BaseViewModel

class SelectScooterLocationViewModel(
    val getScooterAreas: PurchaseUseCase,
    val saveScooterArea: CheckoutBasketUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {
    /**
     * -1 ids and an empty name are the starting values before anything is chosen.
     */
    var selectedCityId: Long = -1
    var selectedAreaName: String = ""
    var selectedAreaId: Long = -1

    val areasState = SingleLiveEvent<Resource<List<CazaDTO>>>()

    val saveState = SingleLiveEvent<Resource<CheckoutResponse>>()

    override fun onCleared() {
        getScooterAreas.dispose()
        saveScooterArea.dispose()
    }
}
