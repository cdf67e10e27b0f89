/*
 * Collects the second registration step's address choices and hands them to the view model. Each
 * spinner's selection is validated before it is read, and the selected item is accepted only if it
 * has the expected type. A missing or mistyped district or city becomes id 0L. The ids and the
 * required street-and-building text are stored on the view model before submitEvent fires.
 */
package app.authentication.flow

import app.api.response.CazaDTO
import app.api.response.CityDTO
import app.api.response.MouhafazaDto
import app.text.TextInputUtils
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R.id as ResourceIds
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class RegisterStep2SubmitLambda(val f: RegisterStep2Fragment): Function0<Unit> {
    override fun invoke() {
        with(f.viewModel) {
            TextInputUtils.requireSelectionValidity(f.findCachedViewById(ResourceIds.mouhafazaSpinner) as MaterialSpinner)
            val mouhafaza = (f.findCachedViewById(ResourceIds.mouhafazaSpinner) as MaterialSpinner)
                    .selectedItem
                    .let { selectedMouhafaza ->
                        if (selectedMouhafaza is MouhafazaDto) selectedMouhafaza
                        else null
                    }

            TextInputUtils.requireSelectionValidity(f.findCachedViewById(ResourceIds.districtSpinner) as MaterialSpinner)
            // Example: a selected CazaDTO yields its cazaId, while a null selection or any other
            // item type yields 0L.
            val cazaId = (f.findCachedViewById(ResourceIds.districtSpinner) as MaterialSpinner)
                    .selectedItem
                    .let { selectedCaza -> if (selectedCaza is CazaDTO) selectedCaza else null }
                    .let { it?.cazaId ?: 0L }

            TextInputUtils.requireSelectionValidity(f.findCachedViewById(ResourceIds.citySpinner) as MaterialSpinner)
            val cityId = (f.findCachedViewById(ResourceIds.citySpinner) as MaterialSpinner)
                    .selectedItem
                    .let { selectedCity -> if (selectedCity is CityDTO) selectedCity else null }
                    .let {
                        it?.cityId ?: 0L
                    }

            val streetBuilding = TextInputUtils.requireText(
                    f.findCachedViewById(ResourceIds.streetBuildingLayout) as TextInputLayout
            )

            // Assigned before submitEvent is set, so the fields already hold these values when
            // observers are notified.
            this.districtId = cazaId
            this.cityId = cityId
            this.streetBuilding = streetBuilding

            submitEvent.value = Unit
        }
    }
}
