/*
 * Handles a tap on a duration row. It clears the highlight on whichever row in the durations
 * section is currently selected, then highlights the tapped row. After that, it passes the current
 * packages, duration, options and receivers to the account view model's buyLinkedPackage.
 */
package app.iptv.purchase

import android.widget.LinearLayout
import androidx.core.view.children
import app.rows.DurationRowHolder
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment

class DurationSelectAction(
    private val fragment: BuyLinkedIPTVAccountFragment,
    private val optionHolder: DurationRowHolder,
    private val parentFragment: BuyLinkedIPTVAccountFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            requireView().findViewById<LinearLayout>(R.id.durationsSection).children
                    .firstOrNull { it.isSelected }
                    ?.let { selectedView ->
                        DurationRowHolder.bind(selectedView).apply {
                            root.isSelected = false
                            title.isSelected = false
                            subTitle.isSelected = false
                        }
                    }

            // The tapped row is marked only after the clearing step. In the other order,
            // firstOrNull could find the tapped row itself when it sits earlier in the list and
            // unmark it, leaving the old row highlighted.
            optionHolder.apply {
                root.isSelected = true
                title.isSelected = true
                subTitle.isSelected = true
            }

            with(parentFragment) {
                accountViewModel.buyLinkedPackage(
                    packagesList(-1L),
                    selectedDuration(),
                    optionsList(),
                    receiversList()
                )
            }
        }
    }
}
