package app.renew.basket

import app.api.response.CheckoutResponse
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.error.AppExceptionFactory
import app.purchase.OrderPaymentUseCase

/**
 * Fixes LiveUseCaseTask's type arguments for checkout. Results are
 * posted to a SingleLiveEvent.
 */
class CheckoutRequestTask(useCase: OrderPaymentUseCase, param: OrderPaymentUseCase.OrderPaymentParams, liveData: SingleLiveEvent<Resource<CheckoutResponse>>,
                          exceptionFactory: AppExceptionFactory) : LiveUseCaseTask<CheckoutResponse, OrderPaymentUseCase.OrderPaymentParams>(useCase, param, liveData, exceptionFactory)
