/*
 * Checks out a basket and then saves its delivery address, as one Single. createSingle sends the
 * signed checkout. After handleErrors, flatMap hands the checkout reply, this use case and the
 * params to ResponseMapper. CheckoutBasketSupplier, built from the same use case and params, sends
 * the address request through the use case's withCurrentTimestamp, repository and internalSession.
 */
package app.purchase

import api.body.CheckoutBody
import api.body.SaveProfileScooterAddressBody
import app.api.BaseUseCase
import app.api.ResponseMapper
import app.api.response.CheckoutResponse
import app.api.response.EmptyResponse22
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import app.session.OrderRecord
import app.util.SignatureHelper.sign
import io.reactivex.Single as Observable

/**
 * Checks the basket out in the chosen currency and payment method, then saves the delivery
 * address for it; ResponseMapper puts the address reply's message into the checkout reply.
 */
class CheckoutBasketUseCase(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<CheckoutResponse, CheckoutBasketUseCase.CheckoutBasketParams>(executionSchedulers, api, session, appExceptionFactory) {

    /**
     * The basket id is a Long here. It is converted to text both for the signature and for the
     * body's orderId, so basket 42 is signed and sent as "42".
     */
    override fun createSingle(params: CheckoutBasketParams): Observable<CheckoutResponse> {
        // flatMap runs only when the checkout Single succeeds after handleErrors, so a failed
        // checkout never reaches ResponseMapper. The mapper's result is cast to the checkout reply
        // type without a check.
        return defer {
            withCurrentTimestamp { timestamp ->
                api.checkout(
                    CheckoutBody(
                        timestamp = timestamp,
                        signature = sign("SIGNATURE_SALT_PLACEHOLDER", timestamp, session.amount, session.statusText, params.basketId.toString()),
                        accessKey = session.amount,
                        profileId = session.date,
                        currencyCode = params.currencyCode,
                        orderId = params.basketId.toString(),
                        paymentMethodId = params.paymentMethodId
                    )
                )
            }
        }.handleErrors().flatMap { ResponseMapper(this, params, 2).apply(it) as Observable<CheckoutResponse> }
    }

    /**
     * Exposes defer with the same block form, so code outside the class can wrap a call the way
     * createSingle does.
     */
    fun <R> apiCall(block: () -> Observable<R>): Observable<R> = defer(block)

    /**
     * The coordinates, the district and the city are not used in the checkout body. They travel in
     * the same params for the address request in CheckoutBasketSupplier.
     */
    data class CheckoutBasketParams(
        val basketId: Long,
        val currencyCode: String,
        val paymentMethodId: Long,
        val latitude: Double,
        val longitude: Double,
        val districtId: Long,
        val cityId: Long
    )
}

/**
 * Saves the delivery ("scooter") address of the basket being checked out.
 */
class CheckoutBasketSupplier(
    private val useCase: CheckoutBasketUseCase,
    private val params: CheckoutBasketUseCase.CheckoutBasketParams
) : () -> Observable<EmptyResponse22> {
    /**
     * This signature covers only the timestamp, amount and statusText, with no id. The basket id
     * travels only in the body, together with the district, city and coordinates from the same
     * params.
     */
    override fun invoke(): Observable<EmptyResponse22> = useCase.withCurrentTimestamp { timestamp ->
        useCase.repository.saveScooterAddress(
            SaveProfileScooterAddressBody(
                timestamp = timestamp,
                signature = sign("SIGNATURE_SALT_PLACEHOLDER", timestamp, useCase.internalSession.amount, useCase.internalSession.statusText),
                accessKey = useCase.internalSession.amount,
                profileId = useCase.internalSession.date,
                basketId = params.basketId,
                districtId = params.districtId,
                cityId = params.cityId,
                latitude = params.latitude,
                longitude = params.longitude
            )
        )
    }
}
