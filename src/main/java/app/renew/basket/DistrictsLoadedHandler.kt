/*
 * Fills the districts spinner in SelectScooterLocationActivity with the loaded CazaDTO list. It
 * also sets the listener that reacts when a district is picked.
 */
package app.renew.basket

import android.widget.ArrayAdapter
import app.api.response.CazaDTO
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import kotlin.jvm.internal.Lambda

/** Fills the districts spinner with the loaded districts. */
class DistrictsLoadedHandler(
    val activity: SelectScooterLocationActivity
) : Lambda<Unit>(1), (List<CazaDTO>) -> Unit {
    override fun invoke(list: List<CazaDTO>) {
        activity.findViewById<MaterialSpinner>(R.id.districtsSpinner).apply {
            adapter = ArrayAdapter(
                activity,
                R.layout.support_simple_spinner_dropdown_item,
                list
            )
            // CitySpinnerListener gets the same list the adapter shows, so a selected position
            // refers to the same CazaDTO in both.
            onItemSelectedListener = CitySpinnerListener(activity, list)
        }
    }
}
