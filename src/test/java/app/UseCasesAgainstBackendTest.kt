package app

import app.request.TvAvailabilityUseCase
import activation.AccountLinkUseCase
import activation.ActivateWithCodeUseCase
import app.account.UpdateAddressUseCase
import app.data2.NewsItem
import app.inbox2.InboxUseCase
import app.logout.LogoutUseCase
import app.usecase.FetchLoggedInUserInfo
import app.usecase.FetchNews
import app.usecase.FetchPackages
import app.usecase.FetchPromos
import app.usecase.GetContactUsData
import app.usecase.SendContactUsUseCase
import api.usecase.ApiUseCase
import androidx.lifecycle.MutableLiveData
import app.access.FetchAccessUseCase
import app.account.FetchNotificationsUseCase
import app.account.GetCustomerInfoUseCase
import app.account.SendCodeUseCase
import app.account.SendOtpUseCase
import app.account.UpdateCustomerInfoUseCase
import app.account.VerifyOtpUseCase
import app.api.response.RenewablesSelectedDto
import app.basket.data.CreateRequestUseCase
import app.basket.data.LoginUseCase
import app.basket.data.ReceiversUseCase
import app.basket.data.UpdateFormUseCase
import app.cards.CardsUseCase
import app.cards.SelectCardUseCase
import app.channels.ChannelsFilterParams
import app.data2.DistributorsFilterInfo
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.factory.AccountUseCase
import app.factory.AccountUseCase2
import app.factory.AddressUseCase
import app.factory.LocationReceiverUseCase
import app.factory.ProfileUseCase
import app.factory.SessionUseCase
import app.factory.AddMoneyUseCase
import account.AccountManagementViewModel
import account.ProfileUpdateRetryAction
import account.ProfileUpdateTask
import app.provider.ChannelSource
import app.purchase.BasketUseCase
import app.purchase.CurrenciesUseCase
import app.purchase.PaymentMethodsUseCase
import app.purchase.RenewalUseCase
import app.purchase.RenewalsCheckoutUseCase
import app.request.ChangePlanUseCase
import app.request.UpdateSubscriptionUseCase
import app.purchase.CheckoutBasketUseCase
import app.purchase.DurationUseCase
import app.purchase.OrderPaymentUseCase
import app.usecase.FetchUserInfo
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.exception.AppException
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import orders.domain.CancelOrderUseCase
import orders.domain.GetOrdersUseCase
import orders.ui.OrderStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stub.backend.BackendStandIn
import usecase.GetDistributorsUseCase

/**
 * The use cases the jobs rest on, joined as the app's factories join them (OkHttp, Gson and the three
 * Retrofit set-ups, the session store over the app's preferences), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UseCasesAgainstBackendTest {
    /**
     * Set in setUp before every test; reading it earlier throws, since it is lateinit.
     */
    private lateinit var graph: BackendGraph
    /**
     * These getters are not cached: each read goes to the graph of the current test, not one built
     * for an earlier test.
     */
    private val application get() = graph.application
    private val dispatchers get() = graph.dispatchers
    private val api get() = graph.api
    private val contentApi get() = graph.contentApi
    private val catalogApi get() = graph.catalogApi
    private val session get() = graph.session
    private val errors get() = graph.errors

    @Before
    fun setUp() {
        graph = BackendGraph()
    }

    @After
    fun tearDown() = graph.stop()

    private fun fetchAccess() = graph.fetchAccess()

    private fun signIn() = graph.signIn()

    /**
     * ignoreElement drops the success value, and blockingGet on the resulting Completable returns
     * the Throwable it failed with or null when it completed. A Single that succeeds therefore
     * fails the test with "no error", and a failure is mapped through the graph's errors so code
     * and message can be compared.
     */
    private fun appError(single: Single<*>): AppException =
        errors.toAppException(single.ignoreElement().blockingGet() ?: throw AssertionError("no error"))

    private fun idleUntil(done: () -> Boolean) = graph.idleUntil(done)

    /** For use cases that subscribe on the main thread. */
    private fun <T> await(single: Single<T>): T {
        // test() subscribes at once and records values and errors as they arrive.
        val observer = single.test()
        // The sum counts a value or an error alike, so the wait ends on either outcome instead of
        // idling on after a failure.
        idleUntil { observer.valueCount() + observer.errorCount() > 0 }
        // A recorded error fails the test here; single() also fails unless exactly one value
        // arrived.
        return observer.assertNoErrors().values().single()
    }

    @Test
    fun signInBySmsCode() {
        // Only the access key is fetched, so the OTP calls run signed out.
        fetchAccess()
        assertTrue(session.accessKey.isNotEmpty())
        // Each reply is a pair of the number sent and a result code.
        val sendOtp = SendOtpUseCase(dispatchers, api, session, errors)
        // An unknown number goes to registration (code 1), a known one to the code screen (code 0).
        assertEquals(Pair("70999888", 1), sendOtp.createSingle(SendOtpUseCase.Params("70999888")).blockingGet())
        assertEquals(Pair("70111222", 0), sendOtp.createSingle(SendOtpUseCase.Params("70111222")).blockingGet())
        val verify = VerifyOtpUseCase(api, contentApi, session, errors, dispatchers)
        val wrong = appError(verify.createSingle(VerifyOtpUseCase.VerifyOtpParams("70111222", "0000x")))
        assertEquals(3, wrong.code)
        assertEquals("The code is wrong", wrong.message)
        assertTrue(!session.isLoggedIn())
        assertEquals(0, verify.createSingle(VerifyOtpUseCase.VerifyOtpParams("70111222", BackendStandIn.sentCode("70111222"))).blockingGet())
        assertEquals("1001", session.profileId)
        assertTrue(session.tokenId.isNotEmpty() && session.isLoggedIn())
    }

    @Test
    fun expiredAccessKey() {
        signIn()
        val oldKey = session.accessKey
        BackendStandIn.expireAccessKeys()
        // A use case built on defer fetches a new key and repeats the call.
        assertEquals("Rami", FetchUserInfo(dispatchers, api, session, errors).createSingle(Unit).blockingGet().firstName)
        assertNotEquals(oldKey, session.accessKey)
        // Through execute, an expired key that is not fetched again reaches the screen as KeyExpired.
        BackendStandIn.expireAccessKeys()
        val state = MutableLiveData<Resource<Long>>()
        // LiveUseCaseTask posts Loading, then the outcome, to state; the lambda given is empty.
        LiveUseCaseTask(AccountUseCase(dispatchers, api, session, errors), AccountUseCase.Params(5001), state, errors) {}.execute()
        // Idling stops as soon as state leaves Loading, whether the outcome is a success or an
        // error.
        idleUntil { state.value !is Resource.Loading }
        assertTrue(state.value.toString(), state.value is Resource.KeyExpired)
    }

    @Test
    fun registrationLogoutAndProfileDeletion() {
        fetchAccess()
        // An unknown number with an address registers a new profile and signs it in; await is used
        // because this use case subscribes on the main thread.
        await(UpdateAddressUseCase(api, contentApi, session, errors, dispatchers)
            .createSingle(UpdateAddressUseCase.Params("70999888", "Nadim", "Saleh", "nadim@mail.example", LatLng(33.9, 35.5), 1, 1, "Main street")))
        // The new profile must not be the seeded 1001, so the registration is not mistaken for a
        // sign-in.
        assertTrue(session.isLoggedIn() && session.profileId != "1001")
        val home = await(FetchLoggedInUserInfo(dispatchers, api, session, errors, FetchUserInfo(dispatchers, api, session, errors)).createSingle(Unit))
        assertEquals(listOf("Nadim", "70999888"), listOf(home.user!!.firstName, home.user!!.phone))
        // A newly registered profile has no linked accounts.
        assertEquals(0, home.accounts.size)
        // My profile loads the profile with the address lists.
        val profile = AddMoneyUseCase(dispatchers, api, session, errors).createSingle(Unit).blockingGet()
        assertEquals("Nadim", profile.profile.firstname)
        assertTrue(profile.districtsList.isNotEmpty())
        // The session check that follows runs after this logout, and its reply is the
        // profile-deleted message.
        LogoutUseCase(api, contentApi, session, errors, dispatchers).createSingle(Unit).blockingGet()
        // Deleting the profile clears the session and frees the number: it goes to registration again.
        assertEquals("Your profile was deleted", SessionUseCase(dispatchers, api, session, errors).createSingle(Unit).blockingGet())
        assertTrue(!session.isLoggedIn())
        assertEquals(Pair("70999888", 1), SendOtpUseCase(dispatchers, api, session, errors).createSingle(SendOtpUseCase.Params("70999888")).blockingGet())
    }

    @Test
    fun homeContentAndContactUs() {
        signIn()
        val home = await(FetchLoggedInUserInfo(dispatchers, api, session, errors, FetchUserInfo(dispatchers, api, session, errors)).createSingle(Unit))
        // The signed-in seed profile has the single account 5001.
        assertEquals(listOf(5001L), home.accounts.map { it.accountId })
        // The CMS lists are asked for by the stored user's number.
        val news = FetchNews(contentApi, session, dispatchers).createSingle(Unit).blockingGet() as List<*>
        assertTrue((news.last() as NewsItem).newsDate.startsWith("November"))
        assertTrue((FetchPromos(contentApi, session, dispatchers).createSingle(Unit).blockingGet() as List<*>).isNotEmpty())
        assertTrue((InboxUseCase(contentApi, session, dispatchers).createSingle(Unit).blockingGet() as List<*>).isNotEmpty())

        // The contact data lists the receivers and the subjects; its first subject id is used in
        // the message sent below.
        val contactUs = GetContactUsData(dispatchers, api, session, errors).createSingle(Unit).blockingGet()
        assertEquals(listOf(5001L), contactUs.receivers.map { it.accountId })
        SendContactUsUseCase(dispatchers, api, session, errors, FetchUserInfo(dispatchers, api, session, errors))
            .createSingle(SendContactUsUseCase.Params(contactUs.subjects[0].subjectId, 5001, "No signal since Monday")).blockingGet()
    }

    @Test
    fun serverUnreachable() {
        BackendStandIn.stop()
        val error = appError(FetchAccessUseCase(dispatchers, api, contentApi, session, errors, application).createSingle(FetchAccessUseCase.Params(true)))
        // A connection failure is mapped to code -1000 with the app's network error string.
        assertEquals(-1000 to application.getString(R.string.error_network), error.code to error.message)
    }

    @Test
    fun profileAndCustomerInfo() {
        signIn()
        // Same number as the seed profile, so this updates the signed-in profile; the first name
        // changes from Rami to Ramy.
        AddressUseCase(dispatchers, api, session, errors).createSingle(AddressUseCase.Params("70111222", "Ramy", "Haddad",
            "ramy@mail.example", LatLng(33.9, 35.5), 1, 2, "Hamra street", landlineNumber = "01200300")).blockingGet()
        val user = FetchUserInfo(dispatchers, api, session, errors).createSingle(Unit).blockingGet()
        assertEquals(listOf("Ramy", "ramy@mail.example", "1001"), listOf(user.firstName, user.email, user.cableProfileId))
        // FetchUserInfo also stores the user it loads in the session, and the two must be equal.
        assertEquals(user, session.user)

        val getInfo = GetCustomerInfoUseCase(dispatchers, api, session, errors, FetchNotificationsUseCase(dispatchers, api, session, errors))
        // The reply is a pair: the customer info and the list of cities.
        val (info, cities) = getInfo.createSingle(GetCustomerInfoUseCase.Params(5001)).blockingGet()
        assertTrue(cities.isNotEmpty())
        UpdateCustomerInfoUseCase(dispatchers, api, session, errors)
            .createSingle(UpdateCustomerInfoUseCase.Params(5001, info.copy(address1 = "New street"))).blockingGet()
        assertEquals("New street", getInfo.createSingle(GetCustomerInfoUseCase.Params(5001)).blockingGet().first.address1)
    }

    @Test
    fun linkedAccounts() {
        signIn()
        val accounts = ProfileUseCase(dispatchers, api, session, errors)
        // Linking a smart card number with a location adds account 5002 to the profile; the reply
        // pairs its id with a flag.
        assertEquals(Pair(5002L, false), SendCodeUseCase(dispatchers, api, session, errors)
            .createSingle(SendCodeUseCase.Params("100200300500", "Hamra", "Office")).blockingGet())
        assertEquals(listOf(5001L, 5002L), accounts.createSingle(Unit).blockingGet().map { it.accountId })
        LocationReceiverUseCase(dispatchers, api, session, errors)
            .createSingle(LocationReceiverUseCase.Params(5002, "Shop", "Hamra", "Ground floor", emptyList())).blockingGet()
        val details = AccountUseCase2(dispatchers, api, session, errors).createSingle(AccountUseCase2.Params(5002)).blockingGet()!!
        assertEquals(listOf("Shop", "Ground floor"), listOf(details.title, details.locationDescriptionValue))
        // After this call the profile lists only 5001 again, so it takes 5002 off the profile and
        // returns the id it removed.
        assertEquals(5002L, AccountUseCase(dispatchers, api, session, errors).createSingle(AccountUseCase.Params(5002)).blockingGet())
        assertEquals(listOf(5001L), accounts.createSingle(Unit).blockingGet().map { it.accountId })
    }

    @Test
    fun accountEditorHandsTheSavedValuesToTheDetails() {
        signIn()
        // The view model is built from the same use cases the screens use, joined to this test's
        // graph.
        val viewModel = AccountManagementViewModel(ProfileUseCase(dispatchers, api, session, errors), AccountUseCase2(dispatchers, api, session, errors),
            LocationReceiverUseCase(dispatchers, api, session, errors), AccountUseCase(dispatchers, api, session, errors), errors)
        val before = AccountUseCase2(dispatchers, api, session, errors).createSingle(AccountUseCase2.Params(5001)).blockingGet()!!
        // The cached details must be set before the edit, because the saved values are merged into
        // them.
        viewModel.selectedAccount = before
        val params = LocationReceiverUseCase.Params(5001, "Home", "Hamra", "Ground floor", emptyList())
        // The task saves through LocationReceiverUseCase and posts its outcome to editResult.
        ProfileUpdateTask(viewModel, 5001, "Home", "Hamra", "Ground floor", emptyList(), viewModel.editAccount, params, viewModel.editResult, errors).execute()
        idleUntil { viewModel.editResult.value is Resource.Success }
        // The details screen gets the saved values on the cached details; the rest stays as it was.
        assertEquals(before.copy(title = "Home", locationValue = "Hamra", locationDescriptionValue = "Ground floor", tvList = emptyList()),
            viewModel.selectedAccountEvent.value)
        assertEquals(listOf("Home", "Ground floor"), AccountUseCase2(dispatchers, api, session, errors).createSingle(AccountUseCase2.Params(5001))
            .blockingGet()!!.let { listOf(it.title, it.locationDescriptionValue) })
    }

    @Test
    fun failedLinkedAccountsLoadIsRetried() {
        fetchAccess()
        val viewModel = AccountManagementViewModel(ProfileUseCase(dispatchers, api, session, errors), AccountUseCase2(dispatchers, api, session, errors),
            LocationReceiverUseCase(dispatchers, api, session, errors), AccountUseCase(dispatchers, api, session, errors), errors)
        // Signed out, the list load fails; the failure carries the reload, which succeeds once signed in.
        ProfileUpdateRetryAction(viewModel).invoke()
        idleUntil { viewModel.accounts.value is Resource.Error }
        // The Error state carries the action that repeats the load.
        val retry = (viewModel.accounts.value as Resource.Error).action!!
        signIn()
        // The same action, run after sign-in, now reaches a Success with the profile's accounts.
        retry()
        idleUntil { viewModel.accounts.value is Resource.Success }
        assertEquals(listOf(5001L), (viewModel.accounts.value as Resource.Success).data!!.map { it.accountId })
    }

    @Test
    fun renewalBasketCheckoutAndCards() {
        signIn()
        // The session's timestamp takes 5001, the same number as the profile's only account.
        session.timestamp = 5001
        val packages = UpdateSubscriptionUseCase(dispatchers, api, session, errors)
        // With nothing selected, the reply lists the packages on offer, with 2 and 4 checked.
        val offered = packages.createSingle(UpdateSubscriptionUseCase.Params(emptyList(), null, emptyList(), emptyList())).blockingGet()
        // Selecting package 2, with 1 given in place of null, yields a priced reply totalling
        // 37.50 USD.
        val priced = packages.createSingle(UpdateSubscriptionUseCase.Params(listOf(RenewablesSelectedDto(true, 2)), 1, emptyList(), emptyList())).blockingGet()
        assertEquals(listOf(2L, 4L), offered.listRenewables!!.filter { it.isChecked }.map { it.packageId })
        assertEquals("37.50 USD", priced.totalPriceValue)
        assertEquals(listOf(1L, 2L, 13L), PaymentMethodsUseCase(dispatchers, api, session, errors).createSingle(Unit).blockingGet().map { it.paymentMethodId })
        assertEquals(listOf("USD", "LBP"), CurrenciesUseCase(dispatchers, api, session, errors).createSingle(Unit).blockingGet().map { it.currencyCode })
        // The basket id returned is also written to session.basketId, as the next line checks.
        val basketId = DurationUseCase(dispatchers, api, session, errors)
            .createSingle(DurationUseCase.Params(1, listOf(RenewablesSelectedDto(true, 2)), emptyList(), emptyList())).blockingGet()
        assertEquals(basketId, session.basketId)
        // BasketParams takes a Long, hence the conversion of the id.
        val basket = BasketUseCase(dispatchers, api, session, errors).createSingle(BasketUseCase.BasketParams(basketId.toLong())).blockingGet()
        assertEquals(listOf(5001L), basket.ordersList!!.map { it.accountId })

        // The delivery-address checkout saves the address after the checkout and carries its message.
        val delivered = CheckoutBasketUseCase(dispatchers, api, session, errors)
            .createSingle(CheckoutBasketUseCase.CheckoutBasketParams(basketId.toLong(), "USD", 1, 33.9, 35.5, 1, 1)).blockingGet()
        assertEquals(true to "We will deliver to Achrafieh, Beirut", delivered.isRedirect to delivered.message)
        // This checkout needs a payment page, whose address comes back as redirectURL.
        val checkout = OrderPaymentUseCase(dispatchers, api, session, errors)
            .createSingle(OrderPaymentUseCase.OrderPaymentParams(basketId, "USD", 1)).blockingGet()
        assertTrue(checkout.isRedirect)
        // The payment page is opened as the app's web view opens it; unpaid, no card is saved.
        fun openPaymentPage() = OkHttpClient().newCall(Request.Builder().url(checkout.redirectURL!!).build()).execute().close()
        openPaymentPage()
        val cards = CardsUseCase(dispatchers, api, session, errors)
        // Opening the page before payNextCheckout saves no card: the list keeps its two cards.
        assertEquals(2, cards.createSingle(Unit).blockingGet().size)
        // The next opening of a checkout page is taken as paid.
        BackendStandIn.payNextCheckout()
        openPaymentPage()

        // single fails unless exactly one saved card ends in 1111, the card saved by the paid
        // checkout.
        val card = cards.createSingle(Unit).blockingGet().map { it as app.dto.CardDTO }.single { it.cardNumber!!.endsWith("1111") }
        val autoRenewal = RenewalUseCase(dispatchers, api, session, errors)
            .createSingle(RenewalUseCase.Params(emptyList(), null, emptyList(), emptyList(), card.cardId)).blockingGet()
        // The card id passed in is the only card the reply marks selected.
        assertEquals(listOf(card.cardId), autoRenewal.creditCards!!.filter { it.isSelected == true }.map { it.cardId })
        // Auto-renewal by the saved card is registered at once, with no payment page.
        val order = RenewalsCheckoutUseCase(dispatchers, api, session, errors)
            .createSingle(RenewalsCheckoutUseCase.Params("USD", listOf(RenewablesSelectedDto(true, 2)), 1, emptyList(), emptyList(), card.cardId)).blockingGet()
        assertEquals(false to true, order.isRedirect to (order.autoRenewId != null))
        // Selecting the card changes the selection only; the list still holds two cards
        // afterwards.
        SelectCardUseCase(dispatchers, api, session, errors).createSingle(SelectCardUseCase.Params(card.cardId)).blockingGet()
        assertEquals(2, cards.createSingle(Unit).blockingGet().size)
    }

    @Test
    fun iptvAccounts() {
        signIn()
        // An IPTV request with a new user name creates account 5004 on the profile.
        assertEquals(5004L, CreateRequestUseCase(dispatchers, api, session, errors)
            .createSingle(CreateRequestUseCase.CreateRequestParams("maya.stream", "stream1234", "Stream", "Jounieh")).blockingGet().accountId)
        assertEquals("We sent a new password by SMS to the account's mobile number",
            LoginUseCase(dispatchers, api, session, errors).createSingle(LoginUseCase.Params("maya.stream")).blockingGet())
        val offer = ReceiversUseCase(dispatchers, api, session, errors)
            .createSingle(ReceiversUseCase.ReceiversParams(emptyList(), null, emptyList(), emptyList())).blockingGet()
        val created = UpdateFormUseCase(dispatchers, api, session, errors).createSingle(UpdateFormUseCase.UpdateFormParams("kids.stream", "kids1234", "Kids",
            listOf(RenewablesSelectedDto(true, offer.listRenewables!![0].packageId)), offer.listDuration!![0].durationId, null, null)).blockingGet()
        val basket = BasketUseCase(dispatchers, api, session, errors).createSingle(BasketUseCase.BasketParams(created.basketId.toLong())).blockingGet()
        // The basket's order carries the new user name as its serial number.
        assertEquals(listOf("kids.stream"), basket.ordersList!!.map { it.serialNumber })
    }

    @Test
    fun osnActivation() {
        signIn()
        val link = AccountLinkUseCase(dispatchers, api, session, errors)
        // A reply that is not valid fails the stream with its validation message.
        assertEquals("This smart card is not in your profile",
            appError(link.createSingle(AccountLinkUseCase.Params("100200300600", "Rami", "Haddad", "rami@mail.example"))).message)
        // A card in the profile succeeds, and a code is sent to the e-mail given.
        link.createSingle(AccountLinkUseCase.Params("100200300400", "Rami", "Haddad", "rami@mail.example")).blockingGet()
        // The code sent by e-mail registers the smart card; the reply's message is what the stream carries.
        assertEquals("Smart card 100200300400 is registered for the offer with rami@mail.example",
            ActivateWithCodeUseCase(dispatchers, api, session, errors).createSingle(ActivateWithCodeUseCase.Params(
                BackendStandIn.sentCode("rami@mail.example"), "100200300400", "Rami", "Haddad", "rami@mail.example")).cast(Any::class.java).blockingGet())
    }

    @Test
    fun pendingOrderIsCancelled() {
        signIn()
        // The installation request goes out through its use case, with the signed-in user's details.
        val tomorrow = System.currentTimeMillis() + 86_400_000
        TvAvailabilityUseCase(catalogApi, FetchUserInfo(dispatchers, api, session, errors), session, dispatchers)
            .createSingle(TvAvailabilityUseCase.Params(2, "70111222", tomorrow, tomorrow, tomorrow + 7_200_000)).blockingGet()
        val orders = GetOrdersUseCase(dispatchers, api, session, errors)
        // single fails unless exactly one pending order has this title, the request just sent.
        val pending = orders.createSingle(GetOrdersUseCase.Params(OrderStatus.PENDING)).blockingGet().single { it.orderTitle == "Installation request" }
        CancelOrderUseCase(dispatchers, api, session, errors).createSingle(CancelOrderUseCase.Params(pending.orderId, false)).blockingGet()
        // The seed's other two pending orders remain after the cancel.
        assertEquals(2, orders.createSingle(GetOrdersUseCase.Params(OrderStatus.PENDING)).blockingGet().size)
    }

    @Test
    fun catalogAndCalculator() {
        // The price calculator works before sign-in, with the access key alone.
        fetchAccess()
        // No sign-in here: the price comes back with only the access key, totalling 70.00 USD.
        val price = ChangePlanUseCase(dispatchers, api, session, errors)
            .createSingle(ChangePlanUseCase.Params(1, listOf(RenewablesSelectedDto(true, 2)), 2, emptyList(), emptyList(), false)).blockingGet()
        assertEquals("70.00 USD", price.totalPriceValue)
        val distributors = GetDistributorsUseCase(catalogApi, dispatchers)
            .createSingle(GetDistributorsUseCase.Params(DistributorsFilterInfo("1", "1"), LatLng(33.89, 35.50))).blockingGet().value
        assertEquals(listOf("Achrafieh Satellite Shop", "Hamra TV Center"), distributors.map { it.name }.sorted())
        // Every distributor must have coordinates and a distance from the point given, never the
        // "N/A" placeholder.
        assertTrue(distributors.all { it.latLng != null && it.distance != "N/A" })
        val channels = ChannelSource(catalogApi, dispatchers).createSingle(ChannelSource.Params(ChannelsFilterParams(null, null, null))).blockingGet()
        assertTrue(channels.isNotEmpty() && channels.all { it.name.isNotEmpty() })
        assertTrue((FetchPackages(catalogApi, dispatchers).createSingle(Unit).blockingGet() as List<*>).isNotEmpty())
        // ApiUseCase returns the about page, whose title is checked.
        assertEquals("About us", ApiUseCase(catalogApi, dispatchers).createSingle(Unit).blockingGet().title)
    }
}
