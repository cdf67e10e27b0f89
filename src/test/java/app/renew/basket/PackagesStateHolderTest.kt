/*
 * Checks that ticking a radio package in PackagesStateHolder's form reports the earlier radio
 * choice off. The holders execute on a themed layout, the packages and the chosen id are set on
 * the packages holder, and the check listener is then called directly, as the checkbox would call
 * it.
 */
package app.renew.basket

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import app.api.response.AccountPackagesResponse
import app.api.response.RenewablesSelectedDto
import com.google.gson.Gson
import com.ixvadex.cablevision.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The renew form: a package tick reports the selection that the renewal is priced and basketed with. */
@RunWith(RobolectricTestRunner::class)
class PackagesStateHolderTest {

    private fun renewable(id: Long, checked: Boolean, radio: Boolean) = Gson().fromJson(
        "{\"PackageId\": $id, \"IsChecked\": $checked, \"IsRadio\": $radio}", AccountPackagesResponse.AccountRenewable::class.java)

    @Test
    fun choosingARadioPackageReportsTheEarlierChoiceOff() {
        val layout = LinearLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val form = PackagesStateHolder(layout)
        form.holders.forEach { it.execute() }
        val packages = listOf(renewable(1, true, true), renewable(2, false, true), renewable(3, false, false))
        val holder = form.holders.filterIsInstance<PackagesStateHolder.PackagesHolder>().single()
        holder.packageItems = packages
        // selectedId 1 marks package 1 as the current radio choice, and duration 30 is what the
        // report carries as 30L.
        holder.selectedId = 1
        form.duration = 30
        var reported: Pair<List<RenewablesSelectedDto>, Long>? = null
        form.onStateChanged = { _, renewables, duration, _, _ -> reported = renewables to duration }

        // The listener is built for package 2 with a view tagged 1, then called with no button and
        // checked true, as a tick on package 2.
        PackageCheckListener(packages, View(layout.context).apply { tag = 1 }, packages[1], form, holder)
            .onCheckedChanged(null, true)
        // Package 1 goes off and 2 comes on; package 3, which is not a radio package and was never
        // ticked, stays off.
        assertEquals(listOf(RenewablesSelectedDto(false, 1), RenewablesSelectedDto(true, 2), RenewablesSelectedDto(false, 3)) to 30L, reported)
    }
}
