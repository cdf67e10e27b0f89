package distributors

import android.view.View
import androidx.navigation.fragment.findNavController
import app.data2.DistributorsFilterInfo
import app.data2.LocalizedText
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.distributors.DistributorsFilterFragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

/**
 * Locate on the filter screen (the merged `account.ViewClickHandler` kind 5): the chosen area and
 * caza keys (none for an "all" entry) become the view model's filter, then the screen closes.
 */
class DistributorFilterApplyListener(private val fragment: DistributorsFilterFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val area = (fragment.findCachedViewById(R.id.areaSpinner) as MaterialSpinner).selectedItem as? LocalizedText
        val caza = (fragment.findCachedViewById(R.id.cazaSpinner) as MaterialSpinner).selectedItem as? LocalizedText
        fragment.viewModel.filter = DistributorsFilterInfo(area?.key, caza?.key)
        val navController = fragment.findNavController()
        if (navController.currentDestination?.id == R.id.distributorsFilterFragment) {
            navController.popBackStack()
        }
    }
}
