/*
 * Builds one signed ManageAccountAutoRenewTokens request from the session and the caller's
 * selections, and returns the server's order reply. The timestamp comes from withCurrentTimestamp
 * inside the defer block. The session supplies amount as the access key, timestamp as the account
 * id and date as the profile id. The selected renewables, additional receivers and IPTV accounts
 * are passed through as given.
 */
package app.purchase

import api.body.ManageAccountAutoRenewTokensBody
import app.api.BaseUseCase
import app.api.response.AdditionalReceiversSelectedDto
import app.api.response.IptvAccountsSelectedDto
import app.api.response.OrderResponse
import app.api.response.RenewablesSelectedDto
import app.data.MobileAppApi
import app.di.DispatcherProvider
import app.error.AppExceptionFactory
import io.reactivex.Single as Observable
import app.session.OrderRecord
import app.util.SignatureHelper.sign
import javax.inject.Inject

/**
 * Registers the auto-renewal of the selected account's packages (ManageAccountAutoRenewTokens):
 * paid by the saved card when one is given, otherwise the reply redirects to the payment page.
 */
class RenewalsCheckoutUseCase @Inject constructor(
    executionSchedulers: DispatcherProvider,
    private val api: MobileAppApi,
    private val session: OrderRecord,
    appExceptionFactory: AppExceptionFactory
) : BaseUseCase<OrderResponse, RenewalsCheckoutUseCase.Params>(
    executionSchedulers,
    api,
    session,
    appExceptionFactory
) {
    /**
     * The signature's arguments differ in kind and order from the other use cases: two fixed
     * strings, amount before timestamp, then the account id as text, then statusText last. Any
     * change to this order changes the signature. For example, an account id of 7 is signed as
     * "7".
     */
    override fun createSingle(params: Params): Observable<OrderResponse> {
        return defer {
            withCurrentTimestamp { timestamp ->
                val signature: String = sign(
                    "APP_KEY_PLACEHOLDER",
                    session.amount,
                    timestamp,
                    "SIGNATURE_SALT_PLACEHOLDER",
                    session.timestamp.toString(),
                    session.statusText
                )

                // cardId and durationId may be null and are put into the body unchanged.
                api.manageAutoRenewTokens(
                    ManageAccountAutoRenewTokensBody(
                        timestamp = timestamp,
                        signature = signature,
                        accessKey = session.amount,
                        currency = params.currencyCode,
                        cardId = params.cardId,
                        // No caller names a payment method here: the card pays, or the payment
                        // page that the reply redirects to.
                        paymentMethodId = 0L,
                        accountId = session.timestamp,
                        profileId = session.date,
                        listRenewables = params.listRenewables,
                        durationId = params.durationId,
                        listAdditionalReceivers = params.listAdditionalReceivers,
                        listIPTVAccounts = params.listIptvAccounts
                    )
                )
            }
        }
    }

    /**
     * All three lists are sent even when empty. durationId and cardId are the only nullable
     * fields.
     */
    data class Params(
        val currencyCode: String,
        val listRenewables: List<RenewablesSelectedDto>,
        val durationId: Long?,
        val listAdditionalReceivers: List<AdditionalReceiversSelectedDto>,
        val listIptvAccounts: List<IptvAccountsSelectedDto>,
        val cardId: Long?
    )
}
