/*
 * Builds HomeViewModel from its real fetch use cases on a signed-in BackendGraph and loads its
 * three sections. It then checks that picking an account fills the receiver card and the session's
 * selected id, and that an id the accounts do not carry yields an error. The getters read from
 * graph on every access, so they follow whichever graph setUp built for the current test.
 */
package app.home

import app.BackendGraph
import app.data2.AccountDetails
import app.data2.BannerItem
import app.di2.Resource
import app.usecase.FetchLoggedInUserInfo
import app.usecase.FetchNews
import app.usecase.FetchPackages
import app.usecase.FetchPromos
import app.usecase.FetchUserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home screen's view model, on the app's own use cases and session store, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private lateinit var graph: BackendGraph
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
        graph.signIn()
    }

    @After
    fun tearDown() = graph.stop()

    private fun idleUntil(done: () -> Boolean) = graph.idleUntil(done)

    /**
     * Fails with the actual state in the message before the cast, so a Loading or Error result is
     * reported as such rather than as a ClassCastException.
     */
    private fun <T> success(state: Resource<T>?): T {
        assertTrue("expected a success, got $state", state is Resource.Success)
        @Suppress("UNCHECKED_CAST")
        return (state as Resource.Success<T>).data as T
    }

    @Test
    fun homeLoadsSectionsAndSwitchesTheReceiverCard() {
        val viewModel = HomeViewModel(FetchPromos(contentApi, session, dispatchers), FetchPackages(catalogApi, dispatchers),
            FetchLoggedInUserInfo(dispatchers, api, session, errors, FetchUserInfo(dispatchers, api, session, errors)),
            FetchNews(contentApi, session, dispatchers), errors, session)
        viewModel.loadHomeData()
        viewModel.refreshBanners()
        viewModel.refreshPackages()
        // The three loads run side by side, and the wait ends only once every one of their states
        // is a Success.
        idleUntil { listOf(viewModel.homeDataState, viewModel.bannersState, viewModel.packagesState).all { it.value is Resource.Success } }

        val home = success(viewModel.homeDataState.value)
        assertTrue(home.user != null && home.accounts.isNotEmpty())
        // The promotions pager dials or opens each banner's link; the carousel shows each package by name.
        assertEquals(listOf("https://offers.example/family", "https://offers.example/stream"),
            success(viewModel.bannersState.value).map(BannerItem::link))
        assertTrue(success(viewModel.packagesState.value).all { it.name.isNotEmpty() })

        val account = home.accounts.first()
        // The card is read without idling, so this relies on selectAccount setting its state
        // before it returns.
        viewModel.selectAccount(account.accountId)
        val card: AccountDetails = success(viewModel.selectedAccountState.value)
        assertEquals(account.accountId.toString(), card.id)
        assertEquals(account.receiverName, card.name)
        assertEquals(account.accountId, session.selectedAccountId)

        // An id that none of the loaded accounts carries replaces the card state with an Error.
        viewModel.selectAccount(-42L)
        assertTrue(viewModel.selectedAccountState.value is Resource.Error)
    }
}
