/*
 * Loads RenewIptvViewModel's renewal data without signing in. It then prices a choice of packages
 * 1 and 2 for duration 2 and checks the check flags, the expiry and the formatted total.
 */
package app.iptv.purchase

import app.BackendGraph
import app.basket.data.ListPackagesUseCase
import app.basket.data.SearchPackagesUseCase
import app.data2.PackageDetails
import app.di2.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The IPTV renewal's quote: the first load reaches the renderer's result with nothing chosen, and a
 * choice is priced per package times the chosen duration.
 */
@RunWith(RobolectricTestRunner::class)
class RenewIptvViewModelTest {
    /**
     * Created with the test instance, so each test gets its own graph, which tearDown stops.
     */
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun aChoiceIsPricedPerPackageTimesTheDuration() {
        val viewModel = RenewIptvViewModel(SearchPackagesUseCase(graph.dispatchers, graph.api, graph.session, graph.errors),
            ListPackagesUseCase(graph.dispatchers, graph.api, graph.session, graph.errors), graph.errors)
        viewModel.loadRenewData()
        graph.idleUntil { viewModel.renewResult.value is Resource.Success }
        val first = (viewModel.renewResult.value as Resource.Success<PackageDetails>).data!!
        assertEquals(listOf(false, false, false), first.packages.map { it.isChecked })
        assertEquals(listOf(1L, 2L, 3L, 4L), first.terms.map { it.duration })
        assertEquals("0", first.token)

        viewModel.renewIptv(2L, listOf(1L, 2L))
        // The first load is also a Success, so the wait keys on the expiry that the choice sets.
        graph.idleUntil { (viewModel.renewResult.value as? Resource.Success)?.data?.expiryTimestamp == 2L }
        val chosen = (viewModel.renewResult.value as Resource.Success<PackageDetails>).data!!
        assertEquals(listOf(true, true, false), chosen.packages.map { it.isChecked })
        assertEquals(2L, chosen.expiryTimestamp)
        // Formatting the expected total with the same pattern keeps the grouping separator in the
        // default locale, for example 60,000 under an English one.
        assertEquals(java.text.DecimalFormat("#,###,##0").format(60000L), chosen.token)
    }
}
