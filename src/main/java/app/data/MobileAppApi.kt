/*
 * Declares the POST calls of one REST service, where every path shares the same service prefix and
 * ends in an operation name whose casing often differs from the Kotlin method, such as
 * AccountGETPackages behind getAccountPackages. Each method takes one request body object, which
 * the client's converter serializes, and returns an ApiCall that sends the POST when subscribed
 * and emits the decoded response or an error. Nothing is cached here, so every subscription,
 * including a retry or resubscribe, posts the body again.
 */
package app.data

import api.body.AccountAddAdditionalBody
import api.body.AccountAddBody
import api.body.AccountDeleteBody
import api.body.AccountEditInfoBody
import api.body.AccountGETCustomerInfoBody
import api.body.AccountGETInfoBody
import api.body.AccountGETPackagesBody
import api.body.AccountRenewBody
import api.body.AccountUpdateCustomerInfoBody
import api.body.AddSlaveBody
import api.body.CalculatorGetBody
import api.body.CancelCreditCardBody
import api.body.CancelOrderFromBasketBody
import api.body.CheckoutBody
import api.body.GETPaymentMethodsBody
import api.body.GetAccessKeyBody
import api.body.GetBasketInfoBody
import api.body.GetCitiesBody
import api.body.GetCitiesForScooterBody
import api.body.GetCreditCardsInfoBody
import api.body.GetCurrenciesBody
import api.body.GetSubjectsBody
import api.body.IPTVAccountAddBody
import api.body.IPTVAccountGETPackagesBody
import api.body.IPTVAccountNewAddBody
import api.body.IPTVForgetPasswordBody
import api.body.ManageAccountAutoRenewTokensBody
import api.body.ManageAutoRenewalBody
import api.body.OrderCancelBody
import api.body.OrderGetDetailsBody
import api.body.ProfileCreateBody
import api.body.ProfileGETAccountsBody
import api.body.ProfileGETAccountsSummaryBody
import api.body.ProfileGetCompletedOrdersBody
import api.body.ProfileGetInfoBody
import api.body.ProfileGetPendingOrdersBody
import api.body.ProfileLogoutBody
import api.body.ProfileRequestBody
import api.body.ProfileSendOtpBody
import api.body.ProfileUpdateBody
import api.body.ProfileValidateBody
import api.body.ProfileVerifyOtpBody
import api.body.RequestSupportBody
import api.body.SaveProfileScooterAddressBody
import api.body.SendOSNRegVerificationCodeBody
import api.body.SubmitOSNRegVerificationCodeBody
import app.api.response.AccountAddResponse
import app.api.response.AccountGetCustomerInfoResponse
import app.api.response.AccountGetInfoResponse
import app.api.response.AccountNewIptvResponse
import app.api.response.AccountPackagesResponse
import app.api.response.AccountRenewResponse
import app.api.response.CalculatorResponse
import app.api.response.CheckoutResponse
import app.api.response.DefaultResponse
import app.api.response.EmptyResponse
import app.api.response.EmptyResponse1
import app.api.response.EmptyResponse12
import app.api.response.EmptyResponse2
import app.api.response.EmptyResponse22
import app.api.response.EmptyResponse3
import app.api.response.EmptyResponse32
import app.api.response.EmptyResponse4
import app.api.response.EmptyResponse42
import app.api.response.EmptyResponse5
import app.api.response.EmptyResponse52
import app.api.response.EmptyResponse6
import app.api.response.EmptyResponse7
import app.api.response.GetAccessKeyResponse
import app.api.response.GetBasketInfoResponse
import app.api.response.GetCardsResponse
import app.api.response.GetCitiesForScooterResponse
import app.api.response.GetCitiesResponse
import app.api.response.GetCurrenciesResponse
import app.api.response.GetPaymentMethodsResponse
import app.api.response.GetSubjectsResponse
import app.api.response.IptvAccountAddedResponse
import app.api.response.IptvAccountPackagesResponse
import app.api.response.OrderGetDetailsResponse
import app.api.response.OrderResponse
import app.api.response.ProfileCreateResponse
import app.api.response.ProfileGETAccountsResponse
import app.api.response.ProfileGetAccountsSummaryResponse
import app.api.response.ProfileGetCompletedOrdersResponse
import app.api.response.ProfileGetInfoResponse
import app.api.response.ProfileGetPendingOrdersResponse
import app.api.response.ProfileVerifyOtpResponse
import app.api.response.RenewalSummary
import app.api.response.RenewalsPage
import app.api.response.ResultResponse
import app.api.response.ValidationResponse
import app.api.response.ValidationResponse2
import io.reactivex.Single as ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

interface MobileAppApi {
    /**
     * The paths have no leading slash, so Retrofit resolves each one against the client's base
     * URL, which must end in a slash. The shared prefix is therefore part of every path, not of
     * that base.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileCreate")
    fun createProfile(@Body body: ProfileCreateBody): ApiCall<ProfileCreateResponse>

    /**
     * It answers with EmptyResponse1. Each operation here with no useful payload has its own
     * numbered EmptyResponse type, so these types cannot be swapped between methods, even where
     * the names look alike.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/AccountDelete")
    fun deleteAccount(@Body body: AccountDeleteBody): ApiCall<EmptyResponse1>

    /**
     * This returns the full account list. getAccountsSummary posts to ProfileGETAccountsSummary
     * with its own body and response type.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileGETAccounts")
    fun getProfileAccounts(@Body body: ProfileGETAccountsBody): ApiCall<ProfileGETAccountsResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/GetSubjects")
    fun getSubjects(@Body body: GetSubjectsBody): ApiCall<GetSubjectsResponse>

    /**
     * It answers with EmptyResponse22, not the EmptyResponse2 that logoutProfile returns.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/SaveProfileScooterAddress")
    fun saveScooterAddress(@Body body: SaveProfileScooterAddressBody): ApiCall<EmptyResponse22>

    /**
     * Its reply, EmptyResponse4, has no typed payload, whereas verifyProfileOtp returns
     * ProfileVerifyOtpResponse.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileSendOTP")
    fun sendProfileOtp(@Body body: ProfileSendOtpBody): ApiCall<EmptyResponse4>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/AccountEditInfo")
    fun editAccountInfo(@Body body: AccountEditInfoBody): ApiCall<EmptyResponse3>

    /**
     * It returns OrderResponse, not the RenewalsPage that manageAutoRenewal returns, although both
     * operation names mention auto renewal.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ManageAccountAutoRenewTokens")
    fun manageAutoRenewTokens(@Body body: ManageAccountAutoRenewTokensBody): ApiCall<OrderResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/AccountGETPackages")
    fun getAccountPackages(@Body body: AccountGETPackagesBody): ApiCall<AccountPackagesResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/RequestSupport")
    fun requestSupport(@Body body: RequestSupportBody): ApiCall<EmptyResponse12>

    /**
     * AccountGETInfo and AccountGETCustomerInfo are separate operations with separate bodies and
     * responses. The write side of customer info is AccountUPDATECustomerInfo.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/AccountGETInfo")
    fun getAccountInfo(@Body body: AccountGETInfoBody): ApiCall<AccountGetInfoResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileGETInfo")
    fun getProfileInfo(@Body body: ProfileGetInfoBody): ApiCall<ProfileGetInfoResponse>

    /**
     * It returns GetAccessKeyResponse for a GetAccessKeyBody. As with every method here, a non-2xx
     * reply reaches subscribers as an error rather than as a response object.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/GetAccessKey")
    fun getAccessKey(@Body body: GetAccessKeyBody): ApiCall<GetAccessKeyResponse>

    /**
     * Pending and completed orders come from two operations with distinct response types, so code
     * that handles both lists needs two mappings.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileGetPendingOrders")
    fun getPendingOrders(@Body body: ProfileGetPendingOrdersBody): ApiCall<ProfileGetPendingOrdersResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/GetBasketInfo")
    fun getBasketInfo(@Body body: GetBasketInfoBody): ApiCall<GetBasketInfoResponse>

    /**
     * It returns DefaultResponse, while cancelOrder returns EmptyResponse, so the two cancel calls
     * report their results through different types.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/CancelOrderFromBasket")
    fun cancelBasketOrder(@Body body: CancelOrderFromBasketBody): ApiCall<DefaultResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileVerifyOTP")
    fun verifyProfileOtp(@Body body: ProfileVerifyOtpBody): ApiCall<ProfileVerifyOtpResponse>

    /**
     * Read-style operations like this one still use POST with a body. OkHttp's HTTP cache stores
     * only GET responses, so it never serves them.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/GETCurrencies")
    fun getCurrencies(@Body body: GetCurrenciesBody): ApiCall<GetCurrenciesResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileGetCompletedOrders")
    fun getCompletedOrders(@Body body: ProfileGetCompletedOrdersBody): ApiCall<ProfileGetCompletedOrdersResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ManageAutoRenewal")
    fun manageAutoRenewal(@Body body: ManageAutoRenewalBody): ApiCall<RenewalsPage>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/OrderCancel")
    fun cancelOrder(@Body body: OrderCancelBody): ApiCall<EmptyResponse>

    /**
     * It answers with EmptyResponse52, which is distinct from the EmptyResponse5 that
     * updateProfile returns.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/AddSlave")
    fun addSlave(@Body body: AddSlaveBody): ApiCall<EmptyResponse52>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/AccountRenew")
    fun renewAccount(@Body body: AccountRenewBody): ApiCall<AccountRenewResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/AccountGETCustomerInfo")
    fun getAccountCustomerInfo(@Body body: AccountGETCustomerInfoBody): ApiCall<AccountGetCustomerInfoResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/GETPaymentMethods")
    fun getPaymentMethods(@Body body: GETPaymentMethodsBody): ApiCall<GetPaymentMethodsResponse>

    /**
     * It posts to ProfileDelete but takes the generically named ProfileRequestBody rather than a
     * delete-specific body, and it answers with EmptyResponse7.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileDelete")
    fun deleteProfile(@Body body: ProfileRequestBody): ApiCall<EmptyResponse7>

    /**
     * It returns AccountAddResponse. addAdditionalAccount and addIptvAccount use other operations
     * for their additions.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/AccountAdd")
    fun addAccount(@Body body: AccountAddBody): ApiCall<AccountAddResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/AccountUPDATECustomerInfo")
    fun updateAccountCustomerInfo(@Body body: AccountUpdateCustomerInfoBody): ApiCall<EmptyResponse42>

    /**
     * IPTVAccountNew and IPTVAccountAdd, the latter used by addIptvAccount, are separate
     * operations with separate body and response types.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/IPTVAccountNew")
    fun createIptvAccount(@Body body: IPTVAccountNewAddBody): ApiCall<AccountNewIptvResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/IPTVForgetPassword")
    fun forgetIptvPassword(@Body body: IPTVForgetPasswordBody): ApiCall<EmptyResponse32>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/GETCitiesForScooter")
    fun getScooterCities(@Body body: GetCitiesForScooterBody): ApiCall<GetCitiesForScooterResponse>

    /**
     * This differs from AppContentApi.logout, which sends a form-encoded mobile number to another
     * path; this call posts a ProfileLogoutBody as the request body.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileLogout")
    fun logoutProfile(@Body body: ProfileLogoutBody): ApiCall<EmptyResponse2>

    /**
     * It returns RenewalSummary, not the AccountAddResponse that addAccount returns.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/AccountAddAdditional")
    fun addAdditionalAccount(@Body body: AccountAddAdditionalBody): ApiCall<RenewalSummary>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/GetCreditCardsInfo")
    fun getCreditCardsInfo(@Body body: GetCreditCardsInfoBody): ApiCall<GetCardsResponse>

    /**
     * It answers with EmptyResponse5, while validateProfile answers with EmptyResponse6 and
     * createProfile with ProfileCreateResponse.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileUpdate")
    fun updateProfile(@Body body: ProfileUpdateBody): ApiCall<EmptyResponse5>

    /**
     * Submitting returns ValidationResponse2, while sendOsnVerificationCode returns
     * ValidationResponse; the two are distinct types.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/SubmitOSNRegVerificationCode")
    fun submitOsnVerificationCode(@Body body: SubmitOSNRegVerificationCodeBody): ApiCall<ValidationResponse2>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/SendOSNRegVerificationCode")
    fun sendOsnVerificationCode(@Body body: SendOSNRegVerificationCodeBody): ApiCall<ValidationResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileValidate")
    fun validateProfile(@Body body: ProfileValidateBody): ApiCall<EmptyResponse6>

    /**
     * This returns the plain city list. getScooterCities posts to GETCitiesForScooter with its own
     * body and response type.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/GETCities")
    fun getCities(@Body body: GetCitiesBody): ApiCall<GetCitiesResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/IPTVAccountAdd")
    fun addIptvAccount(@Body body: IPTVAccountAddBody): ApiCall<IptvAccountAddedResponse>

    /**
     * Details for a single order come back as OrderGetDetailsResponse, separate from the order
     * lists returned by the pending and completed calls.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/OrderGetDetails")
    fun getOrderDetails(@Body body: OrderGetDetailsBody): ApiCall<OrderGetDetailsResponse>

    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/ProfileGETAccountsSummary")
    fun getAccountsSummary(@Body body: ProfileGETAccountsSummaryBody): ApiCall<ProfileGetAccountsSummaryResponse>

    /**
     * It returns CalculatorResponse for a CalculatorGetBody. Because this is a POST, the inputs
     * travel in the body, not in the query.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/CalculatorGet")
    fun getCalculator(@Body body: CalculatorGetBody): ApiCall<CalculatorResponse>

    /**
     * IPTV packages use IPTVAccountGETPackages and IptvAccountPackagesResponse, separate from
     * getAccountPackages.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/IPTVAccountGETPackages")
    fun getIptvAccountPackages(@Body body: IPTVAccountGETPackagesBody): ApiCall<IptvAccountPackagesResponse>

    /**
     * Every subscription posts the checkout body again, so how the Single is shared or cached
     * upstream decides how many checkouts reach the server.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/Checkout")
    fun checkout(@Body body: CheckoutBody): ApiCall<CheckoutResponse>

    /**
     * It returns ResultResponse, a type that no other method of this interface uses.
     */
    @POST("CV_mobapp_WCF_WebAPI/Services/MobileApp.svc/rest/CancelCreditCard")
    fun cancelCreditCard(@Body body: CancelCreditCardBody): ApiCall<ResultResponse>

}
