/*
 * Checks that PackageSetupController reports its selection through onStateChanged, both when the
 * TV count changes and when refreshStates forces a package off. The renewables are built from JSON
 * with Gson, so only PackageId and IsChecked are set on them. The holders execute first to bind
 * their views, then the package items are given, and the callback is assigned last, so only the
 * calls after it set reported.
 */
package app.packages.ui

import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import android.widget.TextView
import app.api.response.AccountPackagesResponse
import app.api.response.RenewablesSelectedDto
import com.google.gson.Gson
import com.ixvadex.cablevision.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The calculator form: each change reports the selection that the calculator API prices. */
@RunWith(RobolectricTestRunner::class)
class PackageSetupControllerTest {

    private fun renewable(id: Long) =
        Gson().fromJson("{\"PackageId\": $id, \"IsChecked\": true}", AccountPackagesResponse.AccountRenewable::class.java)

    @Test
    fun tvCountChangeReportsTheSelectionAndAForcedOffPackageGoesUnchecked() {
        val layout = LinearLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val controller = PackageSetupController(layout)
        controller.holders.forEach { it.execute() }
        controller.holders.filterIsInstance<PackageSetupController.ChoosePackagesHolder>().single().items =
            listOf(renewable(7), renewable(9))
        var reported: Pair<Int, List<RenewablesSelectedDto>>? = null
        controller.onStateChanged = { tvCount, packages, _, _, _ -> reported = tvCount to packages }

        layout.findViewById<TextView>(R.id.threeTVOption).performClick()
        // Three TVs with both packages ticked report a count of 3 with both packages checked.
        assertEquals(3 to listOf(RenewablesSelectedDto(true, 7), RenewablesSelectedDto(true, 9)), reported)

        // A radio package's earlier choice is reported off, whatever its box shows.
        controller.refreshStates(9, null)
        // refreshStates(9, null) reports package 9 off while 7 stays on, and the TV count stays 3.
        assertEquals(3 to listOf(RenewablesSelectedDto(true, 7), RenewablesSelectedDto(false, 9)), reported)
    }
}
