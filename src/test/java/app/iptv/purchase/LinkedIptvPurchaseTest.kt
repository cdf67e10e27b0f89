/*
 * Loads the linked-account quote through IptvPurchaseViewModel on a signed-in BackendGraph. It
 * then calls buyLinkedIptv with the quote's first package and first duration and checks the basket
 * order that comes back.
 */
package app.iptv.purchase

import app.BackendGraph
import app.api.response.RenewablesSelectedDto
import app.basket.data.ReceiversUseCase
import app.basket.data.SubmitFormUseCase
import app.di2.Resource
import app.factory.SettingsUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The linked CV+ account's submit, as SubmitPurchaseAction sends the form: the body takes the
 * username, password and account name by position, so a swap is refused by the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LinkedIptvPurchaseTest {
    private lateinit var graph: BackendGraph

    @Before
    fun setUp() {
        graph = BackendGraph()
        graph.signIn()
    }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun theLinkedFormOpensABasketOrderForItsUsername() {
        val viewModel = IptvPurchaseViewModel(SettingsUseCase(graph.dispatchers, graph.api, graph.session, graph.errors),
            ReceiversUseCase(graph.dispatchers, graph.api, graph.session, graph.errors),
            SubmitFormUseCase(graph.dispatchers, graph.api, graph.session, graph.errors), graph.errors)
        // The quote has to load first, because the package and duration ids passed to
        // buyLinkedIptv are taken from it.
        viewModel.loadPackages()
        graph.idleUntil { viewModel.packagesResult.value is Resource.Success }
        val quote = (viewModel.packagesResult.value as Resource.Success).data!!

        viewModel.buyLinkedIptv("kids.stream", "secret7", "Kids",
            listOf(RenewablesSelectedDto(true, quote.listRenewables!!.first().packageId)),
            quote.listDuration!!.first().durationId, emptyList(), emptyList())
        // Waiting on Error as well lets a refused submit fail at the next assertion, with the
        // reply in its message, instead of timing out.
        graph.idleUntil { viewModel.buyResult.value.let { it is Resource.Success || it is Resource.Error } }

        val reply = viewModel.buyResult.value
        assertTrue("$reply", reply is Resource.Success)
        assertEquals("New IPTV account kids.stream", (reply as Resource.Success).data!!.title)
        // The basket id must be non-empty, on top of the title naming the username.
        assertTrue((reply.data!!.basketId).isNotEmpty())
    }
}
