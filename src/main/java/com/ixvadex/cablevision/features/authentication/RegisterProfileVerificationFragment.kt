/*
 * Second registration step: a profile form whose text fields and district/city spinners are
 * checked by a FormValidator before SubmitProfileAction runs. The RegistrationViewModel is shared
 * across the nav_register graph. Its districts event goes to ProfileFormBinder, and its login
 * event goes to NavigateToMainAction. onActivityCreated registers both observers, builds and
 * starts the validator, and then requests customer info. populateDistricts fills the district
 * spinner and preselects the district holding a given city, and that selection fills the city
 * spinner through populateCities. The validator is stopped in onDestroyView, so its lifetime
 * follows the fragment's view.
 */
package com.ixvadex.cablevision.features.authentication

import account.SwitchClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixvadex.cablevision.R
import app.di.BaseFragment
import app.observer.MapViewModelFactory
import app.api.response.CazaDTO
import app.api.response.CityDTO
import app.api.response.MouhafazaDto
import app.validation.NotEmptyRule
import app.validation.EmailRule
import app.authentication.flow.RegistrationViewModel
import app.authentication.flow.NavigateToMainAction
import app.authentication.flow.CityItemSelectedListener
import app.authentication.flow.SubmitProfileAction
import app.authentication.flow.ProfileFormBinder
import app.authentication.flow.FetchCustomerInfoAction
import app.observer.observe
import app.extensions.observeResource
import app.validation.MobileNumberRule
import app.validation.LandlineNumberRule
import app.text.TextInputUtils
import app.validation.FormValidator
import androidx.navigation.navGraphViewModels
import kotlinx.android.synthetic.main.fragment_register_profile_verification.*

class RegisterProfileVerificationFragment : BaseFragment() {

    // Scoped to the nav_register back-stack entry, so every fragment in that graph that asks for
    // it, including RegisterSmartcardFragment, gets the same instance and its state survives
    // moving between steps.
    val viewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_register) { viewModelFactory }

    // The factory lambda reads this only on the first access to viewModel, so it must be assigned
    // before onActivityCreated touches viewModel, or an UninitializedPropertyAccessException is
    // thrown.
    lateinit var viewModelFactory: MapViewModelFactory

    // Null until onActivityCreated builds it, which is why onDestroyView uses a safe call.
    var formValidator: FormValidator? = null

    var districts: List<MouhafazaDto> = emptyList()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are registered before the fetch at the end of this method, so the data that
        // fetch produces has somewhere to go.
        observeResource(viewModel.districtsWithCityEvent, ProfileFormBinder(this))

        observe(viewModel.loginEvent, NavigateToMainAction(this))

        nextButton.setOnClickListener(SwitchClickListener(2, this))

        val rule = NotEmptyRule()
        val rule2 = EmailRule(getString(R.string.invalid_email))
        val rule3 = MobileNumberRule(getString(R.string.invalid_mobile_number))
        val rule4 = LandlineNumberRule(getString(R.string.invalid_landline_number))

        // These two are only templates: each field below gets its own copy through
        // constantState.newDrawable(), because one Drawable instance shared by several views would
        // share bounds and state across them. If getDrawable returns null, the safe-call chain
        // passes null.
        val defaultBackgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val errorBackgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)

        formValidator = FormValidator(FormValidator.Builder().apply {

            add(
                TextInputUtils.validatedField(
                    firstNameLayout,
                    listOf(rule),
                    defaultBackgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )

            add(
                TextInputUtils.validatedField(
                    lastNameLayout,
                    listOf(rule),
                    defaultBackgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )

            add(
                TextInputUtils.validatedField(
                    emailLayout,
                    listOf(rule, rule2),
                    defaultBackgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )

            add(
                TextInputUtils.validatedField(
                    mobileNumberLayout,
                    arrayOf(rule, rule3).toList(),
                    defaultBackgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )

            add(
                TextInputUtils.validatedField(
                    landlineNumberLayout,
                    arrayOf(rule4).toList(),
                    defaultBackgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )


            // The spinners go through the same NotEmptyRule path as the text fields, so an empty
            // selection blocks onValid like an empty text box.
            add(
                TextInputUtils.validatedField(
                    districtSpinner,
                    listOf(rule),
                    defaultBackgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )

            add(
                TextInputUtils.validatedField(
                    citySpinner,
                    listOf(rule),
                    defaultBackgroundDrawable?.constantState?.newDrawable(),
                    errorBackgroundDrawable?.constantState?.newDrawable()
                )
            )

            onValid = SubmitProfileAction(this@RegisterProfileVerificationFragment)
        })

        // The non-null assertion holds because the property was assigned just above; start runs
        // only after every field and onValid are registered.
        formValidator!!.start()

        // Runs last, once the observers and the validator are in place.
        FetchCustomerInfoAction(viewModel).invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater.context, R.layout.fragment_register_profile_verification, 0, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // A safe call, since onActivityCreated may not have run if the view was destroyed early.
        formValidator?.stop()
    }

    override fun onScreenReady() {
        appCompatDelegate?.show()
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.setTitle(R.string.profile_verification)
    }

    // Binds the cazas to the district spinner with a CityItemSelectedListener that keeps cityId.
    // It then finds the first caza whose listCity contains that city, for example cityId 7 with
    // cazas A[3,5] and B[7] gives B at position 1. It selects B and fills the cities with B's
    // list. If no caza matches, the spinner keeps its default item and the city spinner is left as
    // it was.
    fun populateDistricts(cityId: Long?, cazas: List<CazaDTO>) {
        val spinner = districtSpinner
        val adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, cazas)
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)

        spinner.adapter = adapter
        spinner.onItemSelectedListener = CityItemSelectedListener(this, cityId, cazas)
        spinner.isVisible = true

        // Preselect the district that contains the given city, then fill its cities
        val district = cazas.firstOrNull { caza -> caza.listCity.any { it?.cityId == cityId } }
        if (district != null) {
            // The position is looked up again by cazaId, so if several cazas share an id, the
            // first one is selected.
            val position = cazas.indexOfFirst { it.cazaId == district.cazaId }
            spinner.setSelection(position)
            populateCities(cityId, district.listCity)
        }
    }

    // Binds the cities, which may contain null entries, to the city spinner and selects the entry
    // whose cityId equals cityId.
    fun populateCities(cityId: Long?, cities: List<CityDTO?>) {
        val spinner = citySpinner
        val adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, cities)
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)

        spinner.adapter = adapter
        spinner.isVisible = true

        // With cities [4,7,9] and cityId 7 this gives position 1. With no match, indexOfFirst
        // returns -1, and that value is passed on unchanged.
        val position = cities.indexOfFirst { it?.cityId == cityId }
        spinner.setSelection(position)
    }
}
