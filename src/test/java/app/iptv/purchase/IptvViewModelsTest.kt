package app.iptv.purchase

import app.BackendGraph
import app.basket.data.CreateRequestUseCase
import app.basket.data.FilterOptionsUseCase
import app.basket.data.LoginUseCase
import app.basket.data.ReceiversUseCase
import app.basket.data.SubmitFormUseCase
import app.basket.data.UpdateFormUseCase
import app.di.executeWith
import app.di2.Resource
import app.factory.SettingsUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendStandIn

/**
 * The IPTV screens' view models on the app's own use cases and session store, against the backend
 * stand-in: linking an existing CV+ account, and the quotes of the new and linked account forms.
 */
@RunWith(RobolectricTestRunner::class)
class IptvViewModelsTest {
    private lateinit var graph: BackendGraph
    private val application get() = graph.application
    private val dispatchers get() = graph.dispatchers
    private val api get() = graph.api
    private val session get() = graph.session
    private val errors get() = graph.errors

    @Before
    fun setUp() {
        graph = BackendGraph()
        graph.signIn()
    }

    @After
    fun tearDown() = graph.stop()

    private fun idleUntil(done: () -> Boolean) = graph.idleUntil(done)

    @Test
    fun aResetPasswordLinksTheExistingAccount() {
        val viewModel = AddExistingIptvViewModel(CreateRequestUseCase(dispatchers, api, session, errors),
            LoginUseCase(dispatchers, api, session, errors), errors)
        // Forgot password, as ForgetPasswordAction sends it: the reply's message is what the dialog shows.
        viewModel.forgetPasswordUseCase.executeWith(LoginUseCase.Params("maya.stream"), viewModel.forgetPasswordResult, viewModel.appExceptionFactory)
        idleUntil { viewModel.forgetPasswordResult.value is Resource.Success }
        assertEquals("We sent a new password by SMS to the account's mobile number",
            (viewModel.forgetPasswordResult.value as Resource.Success).data)

        // The password sent by SMS links the account, as AddExistingAccountAction sends the form.
        val form = CreateRequestUseCase.CreateRequestParams("maya.stream", BackendStandIn.sentCode("71333444"), "Stream", "70111222")
        viewModel.addExistingIPTVUseCase.executeWith(form, viewModel.addResult, viewModel.appExceptionFactory)
        idleUntil { viewModel.addResult.value is Resource.Success }
        assertEquals(5004L, (viewModel.addResult.value as Resource.Success).data!!.accountId)
    }

    @Test
    fun theFormsLoadTheirQuoteIntoTheResultsTheyRenderFrom() {
        // The new account's first load is mirrored into buyResult, which the form renders.
        val newAccount = BuyIptvViewModel(FilterOptionsUseCase(dispatchers, api, session, errors),
            UpdateFormUseCase(dispatchers, api, session, errors), errors)
        newAccount.loadPackages()
        idleUntil { newAccount.buyResult.value is Resource.Success }
        val quote = (newAccount.packagesLiveData.value as Resource.Success).data
        assertSame(quote, (newAccount.buyResult.value as Resource.Success).data)
        assertTrue(quote!!.listRenewables!!.isNotEmpty())

        // The linked account's load goes through executeWith's success action into packagesResult.
        val linked = IptvPurchaseViewModel(SettingsUseCase(dispatchers, api, session, errors),
            ReceiversUseCase(dispatchers, api, session, errors), SubmitFormUseCase(dispatchers, api, session, errors), errors)
        linked.loadPackages()
        idleUntil { linked.packagesResult.value is Resource.Success }
        assertTrue(linked.loadingResult.value is Resource.Success)
        assertNotNull((linked.packagesResult.value as Resource.Success).data!!.listDuration)
    }
}
