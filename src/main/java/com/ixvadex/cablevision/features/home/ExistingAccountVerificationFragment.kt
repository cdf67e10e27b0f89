/*
 * Shows the profile verification form used when adding an existing account, backed by an
 * AddExistingAccountViewModel shared across the host activity. In onActivityCreated it registers
 * observers on the view model's customer-info and update states, wires the next button, builds and
 * starts a FormValidator over eight inputs whose onValid is a SubmitExistingAccountAction, and
 * only then asks the view model to load customer information. populateDistricts fills the district
 * spinner and, when a district contains the chosen city, selects it and fills the city spinner
 * through populateCities. The validator lives from onActivityCreated until onDestroyView stops it,
 * and onAccountAdded leaves both the add and the verification screens.
 */
package com.ixvadex.cablevision.features.home

import app.aboutus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.api.response.CazaDTO
import app.api.response.CityDTO
import app.api.response.MouhafazaDto
import app.di.BaseFragment
import app.extensions.observeResourceEvent as observeEvent
import app.extensions.observeResource
import app.home.AccountAddedHandler
import app.home.AddExistingAccountViewModel
import app.home.DistrictSelectionListener
import app.home.ExistingAccountDataHandler
import app.home.SubmitExistingAccountAction
import app.text.TextInputUtils
import app.validation.FormValidator
import app.observer.MapViewModelFactory
import app.validation.LandlineNumberRule
import app.validation.MobileNumberRule
import app.validation.EmailRule
import app.validation.NotEmptyRule
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_register_profile_verification.*

class ExistingAccountVerificationFragment : BaseFragment() {

    companion object {
        const val ZERO_VALUE = 0
    }

    @Inject

    lateinit var viewModelFactory: MapViewModelFactory
    // activityViewModels scopes the instance to the host activity, so other fragments of that
    // activity get the same view model; the factory lambda runs only on the first .value access,
    // so viewModelFactory must be injected before then.
    val viewModelLazy = activityViewModels<AddExistingAccountViewModel> { viewModelFactory }
    // Stays null until onActivityCreated builds the validator, which is why onDestroyView uses a
    // safe call.
    var formValidator: FormValidator? = null
    var options: List<MouhafazaDto> = emptyList()

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // Both observers are registered before loadCustomerInformation is called at the end of
        // this method.
        observeResource(viewModelLazy.value.customerInfoState, ExistingAccountDataHandler(this))
        observeEvent(viewModelLazy.value.updateState, AccountAddedHandler(this))

        nextButton.setOnClickListener(ClickHandler(8, this))

        // A single NotEmptyRule instance is shared by every field list that needs it.
        val notEmptyValidation = NotEmptyRule()
        val emailValidation =
            EmailRule(getString(R.string.invalid_email))

        val mobileNumberValidation =
            MobileNumberRule(getString(R.string.invalid_mobile_number))

        val landlineValidation =
            LandlineNumberRule(getString(R.string.invalid_landline_number))

        // getDrawable can return null, in which case the safe calls below hand null backgrounds to
        // every field.
        val backgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)

        val errorBackgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)

        // Each field gets its own copies of the backgrounds so their states don't interfere
        val builder = FormValidator.Builder().apply {
            add(
                TextInputUtils.validatedField(
                    firstNameLayout,
                    listOf(notEmptyValidation),
                    backgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )
            add(
                TextInputUtils.validatedField(
                    lastNameLayout,
                    listOf(notEmptyValidation),
                    backgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )
            add(
                TextInputUtils.validatedField(
                    emailLayout,
                    listOf(notEmptyValidation, emailValidation),
                    backgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )
            add(
                TextInputUtils.validatedField(
                    mobileNumberLayout,
                    listOf(notEmptyValidation, mobileNumberValidation),
                    backgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )
            // Unlike the other fields, the landline list has no NotEmptyRule, only the format
            // rule.
            add(
                TextInputUtils.validatedField(
                    landlineNumberLayout,
                    listOf(landlineValidation),
                    backgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )
            // The three spinners are validated with the same NotEmptyRule as the text fields.
            add(
                TextInputUtils.validatedField(
                    mouhafazaSpinner,
                    listOf(notEmptyValidation),
                    backgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )
            add(
                TextInputUtils.validatedField(
                    districtSpinner,
                    listOf(notEmptyValidation),
                    backgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )
            add(
                TextInputUtils.validatedField(
                    citySpinner,
                    listOf(notEmptyValidation),
                    backgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )
            // The action receives this fragment, so it can reach the fragment's view model and
            // views.
            onValid = SubmitExistingAccountAction(this@ExistingAccountVerificationFragment)
        }
        // Kept in formValidator so onDestroyView can stop it when the views go away.
        FormValidator(builder)
            .also { formValidator = it }
            .start()
        // Called after the observers and the validator are in place, so the loaded data meets a
        // ready form.
        viewModelLazy.value.loadCustomerInformation()

    }

    // A new adapter replaces the old one on each call. indexOfFirst gives -1 when selectedCityId
    // is null or absent, and that -1 is what gets passed to setSelection; for cities with ids [5,
    // 7] and selectedCityId 7 the selection is index 1.
    fun populateCities(selectedCityId: Long?, cities: List<CityDTO>) {
        val citySpinnerAdapter = ArrayAdapter(
            requireContext(), R.layout.support_simple_spinner_dropdown_item, cities
        )
            .apply { setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item) }
        citySpinner.adapter = citySpinnerAdapter
        citySpinner.isVisible = true
        citySpinner.setSelection(cities.indexOfFirst {
            selectedCityId != null && it.cityId == selectedCityId
        })
    }

    // Picks the first district whose city list holds selectedCityId. With districts A [3, 4] and B
    // [7], id 7 selects B and fills the cities with [7]. If no district matches, the city spinner
    // is left as it was.
    fun populateDistricts(selectedCityId: Long?, districts: List<CazaDTO>) {
        val districtSpinnerAdapter = ArrayAdapter(
            requireContext(), R.layout.support_simple_spinner_dropdown_item, districts
        )
            .apply { setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item) }
        districtSpinner.adapter = districtSpinnerAdapter
        // The listener is given the selected id and the full district list, and is attached before
        // setSelection below.
        districtSpinner.onItemSelectedListener =
            DistrictSelectionListener(this, selectedCityId, districts)

        districtSpinner.isVisible = true
        val district = districts.firstOrNull { district ->
            district.listCity.any { it?.cityId == selectedCityId }
        }
        if (district != null) {
            districtSpinner.setSelection(districts.indexOfFirst { it.cazaId == district.cazaId })
            // listCity may hold null entries, so they are dropped before they reach the city
            // adapter.
            populateCities(selectedCityId, district.listCity.filterNotNull())
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = createContentView(inflater.context, R.layout.fragment_register_profile_verification, 0, true)

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopped when the views go away because the validator was built over this view's fields.
        formValidator?.stop()
    }

    /** After the success dialog, the add and verification screens close together. */
    fun onAccountAdded() {
        val navController = findNavController()
        // With inclusive true, the add screen and everything above it are popped. popBackStack
        // returns false if that destination is not on the back stack, and then navigateUp just
        // leaves this screen.
        if (!navController.popBackStack(R.id.addExistingAccountFragment, true)) {
            navController.navigateUp()
        }
    }

    override fun onScreenReady() {
        // appCompatDelegate may be null, in which case the toolbar is left unchanged.
        appCompatDelegate?.show()
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.setTitle(R.string.profile_verification)
    }
}
