/*
 * Checks that PackageSelectionController.rebuildSelections sends the whole selection to onSubmit:
 * the renewables, the duration, the IPTV accounts and the card, with the two ids it is given
 * forced off. The sections' data, the total and the card are set directly on the controller, so
 * nothing else is needed beyond a plain LinearLayout. The callback keeps the four values it checks
 * and ignores its third argument.
 */
package app.renew.basket

import android.widget.LinearLayout
import app.api.response.IptvAccountsSelectedDto
import app.api.response.RenewablesSelectedDto
import app.api.response.RenewalsPage
import app.packages.ui.IPTVAccountState
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Auto-renewal: each change submits the selection that ManageAutoRenewal prices. */
@RunWith(RobolectricTestRunner::class)
class PackageSelectionControllerTest {

    private fun renewable(id: Long) =
        Gson().fromJson("{\"PackageId\": $id, \"IsChecked\": true}", RenewalsPage.RenewablePackage::class.java)

    @Test
    fun changeSubmitsSelectionDurationAndCardWithTheForcedOffPackagesUnchecked() {
        val controller = PackageSelectionController(LinearLayout(RuntimeEnvironment.getApplication()))
        controller.sections.filterIsInstance<PackageSelectionController.RenewablesSection>().single().renewables =
            listOf(renewable(7), renewable(9))
        controller.sections.filterIsInstance<PackageSelectionController.IptvAccountsSection>().single().selectedAccounts =
            listOf(IPTVAccountState("tv1", listOf(IPTVAccountState.PackageState(30, true), IPTVAccountState.PackageState(31, true))))
        // selectedTotal 3 comes back as the duration id 3L, and selectedCardId 12 as the card 12L.
        controller.selectedTotal = 3
        controller.selectedCardId = 12
        var submitted: List<Any?>? = null
        controller.onSubmit = { renewables, durationId, _, iptv, cardId -> submitted = listOf(renewables, durationId, iptv, cardId) }

        // 9 is forced off among the renewables and 31 among the IPTV account's packages; 7 and 30
        // stay on, as their states had them.
        controller.rebuildSelections(9, 31)

        assertEquals(listOf(
            listOf(RenewablesSelectedDto(true, 7), RenewablesSelectedDto(false, 9)), 3L,
            listOf(IptvAccountsSelectedDto("tv1", listOf(IptvAccountsSelectedDto.SelectedPackage(true, 30), IptvAccountsSelectedDto.SelectedPackage(false, 31)))),
            12L), submitted)
        // The call also sets the controller's submitted flag.
        assertTrue(controller.submitted)
    }
}
