/*
 * Shows and edits the user's profile. onActivityCreated first registers handlers for the view
 * model's profile, update and message events. It then builds a FormValidator over the editable
 * fields, wires the delete button, and starts loading the profile through LiveUseCaseTask. The
 * edit/save button switches between read-only and edit mode through setFieldsEnabled; valid input
 * goes to SubmitEditAction, and a successful update locks the form and reloads the profile. The
 * address pickers cascade from mouhafaza to district to city. Views are looked up through a cache
 * that is emptied with the view.
 */
package account

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import app.di.BaseFragment
import app.di.LiveUseCaseTask
import app.di.ViewClickDispatcher
import app.api.response.MouhafazaDto
import app.api.response.CazaDTO
import app.api.response.CityDTO
import app.observer.MapViewModelFactory
import app.observer.observeEvent
import app.extensions.observeResource
import androidx.fragment.app.viewModels as viewViewModels
import app.validation.NotEmptyRule
import app.validation.LandlineNumberRule as PhoneRule
import app.validation.EmailRule
import app.validation.FormValidator
import app.text.TextInputUtils.validatedField as formField
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.launch.RootActivity
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import javax.inject.Inject

class MyProfileFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * Created lazily through the injected factory, so viewModelFactory must be injected before the
     * first access.
     */
    internal val viewModel: MyProfileViewModel by viewViewModels { viewModelFactory }

    /**
     * Maps view ids to views of the current view hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * The return inside getOrPut leaves the whole function. A missing view, or a root view not yet
     * created, therefore returns null and is not cached, so a later call can try again.
     */
    private fun findViewCached(@IdRes viewId: Int): View? =
        viewCache.getOrPut(viewId) { view?.findViewById(viewId) ?: return null }

    /**
     * Assigned in onActivityCreated. The save button installed by setFieldsEnabled(true) calls
     * validate on it when clicked.
     */
    lateinit var formValidator: FormValidator
    /**
     * The mouhafaza list from the last profile load; onPreSuccess replaces it and searches it for
     * the profile's city.
     */
    var districts = emptyList<MouhafazaDto>()

    /**
     * DialogDismissDispatcher's case 0: closing the message of a deleted profile restarts the app
     * in a fresh task, clearing the current one.
     */
    val dialogDismissDispatcher = DialogInterface.OnDismissListener {
        startActivity(Intent(activity, RootActivity::class.java).setFlags(335577088))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater.context, R.layout.fragment_my_profile, 0, withLoadingLayout = true)
    }


    /**
     * Turns on the up arrow and shows the action bar; both calls are skipped when
     * appCompatDelegate is null.
     */
    override fun onScreenReady() {
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Profile results go to EditFormBinder, a successful update goes to onPostSuccess, and
        // messages go to ErrorDialogHandler. All three are registered before the load at the end
        // of this method starts.
        observeResource(viewModel.profileState, EditFormBinder(this))
        observeEvent(viewModel.updateState, ::onPostSuccess)
        observeEvent(viewModel.messageState, ErrorDialogHandler(this))

        // One NotEmptyRule instance is shared by several fields. Email is checked for emptiness
        // and then for format, while the landline field gets only the landline rule.
        val notEmptyRule = NotEmptyRule()
        val emailRule = EmailRule(getString(R.string.invalid_email))
        val landlineRule = PhoneRule(getString(R.string.invalid_landline_number))

        val context = requireContext()
        // getDrawable may return null; the safe calls below then hand each field null backgrounds
        // instead of failing.
        val customBg = ContextCompat.getDrawable(context, R.drawable.bgd_text_input_edit_text)
        val errorBg = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        // Every field gets its own copy of the backgrounds
        val formBuilder = FormValidator.Builder()
        // The mobile number is never added to the validator, so it is never validated;
        // setFieldsEnabled also keeps it locked.
        formBuilder.add(formField(findViewCached(R.id.firstNameLayout) as TextInputLayout, listOf(notEmptyRule),
            customBg?.constantState?.newDrawable(), errorBg?.constantState?.newDrawable()))
        formBuilder.add(formField(findViewCached(R.id.lastNameLayout) as TextInputLayout, listOf(notEmptyRule),
            customBg?.constantState?.newDrawable(), errorBg?.constantState?.newDrawable()))
        formBuilder.add(formField(findViewCached(R.id.emailLayout) as TextInputLayout, listOf(notEmptyRule, emailRule),
            customBg?.constantState?.newDrawable(), errorBg?.constantState?.newDrawable()))
        formBuilder.add(formField(findViewCached(R.id.landlineNumberLayout) as TextInputLayout, listOf(landlineRule),
            customBg?.constantState?.newDrawable(), errorBg?.constantState?.newDrawable()))
        formBuilder.add(formField(findViewCached(R.id.mouhafazaSpinner) as MaterialSpinner, listOf(notEmptyRule),
            customBg?.constantState?.newDrawable(), errorBg?.constantState?.newDrawable()))
        formBuilder.add(formField(findViewCached(R.id.districtSpinner) as MaterialSpinner, listOf(notEmptyRule),
            customBg?.constantState?.newDrawable(), errorBg?.constantState?.newDrawable()))
        formBuilder.add(formField(findViewCached(R.id.citySpinner) as MaterialSpinner, listOf(notEmptyRule),
            customBg?.constantState?.newDrawable(), errorBg?.constantState?.newDrawable()))
        formBuilder.add(formField(findViewCached(R.id.streetBuildingLayout) as TextInputLayout, listOf(notEmptyRule),
            customBg?.constantState?.newDrawable(), errorBg?.constantState?.newDrawable()))
        // Set as the validator's onValid handler. Validation itself is triggered by the save
        // button that setFieldsEnabled(true) installs.
        formBuilder.onValid = SubmitEditAction(this)
        formValidator = FormValidator(formBuilder)
        formValidator.start()

        // Asks first; confirming deletes the profile (ProfileDelete), which clears the session.
        (findViewCached(R.id.deleteProfileButton) as MaterialButton).setOnClickListener(ViewClickDispatcher(3, this))
        // First profile load; ProfileRetryAction is passed so that a failed load can be started
        // again.
        LiveUseCaseTask(viewModel.getProfileData, Unit, viewModel.profileState, viewModel.appExceptionFactory,
            ProfileRetryAction(viewModel)).execute()
    }

    /**
     * Switches between read-only and edit mode. In read-only mode the button reads Edit and only
     * unlocks the fields. In edit mode it reads Save and runs the form validator, whose onValid
     * handler submits.
     */
    fun setFieldsEnabled(enabled: Boolean) {
        (findViewCached(R.id.firstNameLayout) as TextInputLayout).editText?.isEnabled = enabled
        (findViewCached(R.id.lastNameLayout) as TextInputLayout).editText?.isEnabled = enabled
        // The mobile number can never be edited
        (findViewCached(R.id.mobileNumberLayout) as TextInputLayout).editText?.isEnabled = false
        (findViewCached(R.id.landlineNumberLayout) as TextInputLayout).editText?.isEnabled = enabled
        (findViewCached(R.id.emailLayout) as TextInputLayout).editText?.isEnabled = enabled
        (findViewCached(R.id.mouhafazaSpinner) as MaterialSpinner).editText?.isEnabled = enabled
        (findViewCached(R.id.districtSpinner) as MaterialSpinner).editText?.isEnabled = enabled
        (findViewCached(R.id.citySpinner) as MaterialSpinner).editText?.isEnabled = enabled
        (findViewCached(R.id.streetBuildingLayout) as TextInputLayout).editText?.isEnabled = enabled

        val saveEditButton = findViewCached(R.id.editSaveButton) as MaterialButton

        saveEditButton.setText(if (enabled) R.string.save else R.string.edit)
        // Each call replaces the previous click listener, so the button always matches the mode
        // set last.
        if (enabled) saveEditButton.setOnClickListener { formValidator.validate() }
        else saveEditButton.setOnClickListener { setFieldsEnabled(true) }
    }

    /**
     * Fills the city spinner with a new adapter and selects the position of cityId, or the first
     * entry when cityId is null. Example: with cities of ids 10, 20 and 30 and cityId 20, position
     * 1 is selected. An id not in the list makes indexOfFirst pass -1.
     */
    fun populateCities(cityId: Long?, cities: List<CityDTO>) {
        val citySpinner = findViewCached(R.id.citySpinner) as MaterialSpinner
        val cityAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, cities)
        cityAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        citySpinner.adapter = cityAdapter
        if (cityId != null) (findViewCached(R.id.citySpinner) as MaterialSpinner).setSelection(cities.indexOfFirst { it.cityId == cityId })
        else (findViewCached(R.id.citySpinner) as MaterialSpinner).setSelection(0)
    }

    /**
     * Fills the district spinner from one mouhafaza's cazas and attaches a
     * DistrictSelectionListener over the same list. The cityId argument picks the district to
     * select and, through populateCities, the city.
     */
    fun populateDistricts(cityId: Long?, districts: List<CazaDTO>) {
        val districtSpinner = findViewCached(R.id.districtSpinner) as MaterialSpinner
        val districtAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, districts)
        districtAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        districtSpinner.adapter = districtAdapter
        (findViewCached(R.id.districtSpinner) as MaterialSpinner).onItemSelectedListener =
            DistrictSelectionListener(districts, this)

        // The district is the one that contains the selected city
        val district = districts.find { cityId != null && it.listCity.any { city -> city?.cityId == cityId } }

        // If no district holds the city, including when cityId is null, the first district is
        // selected and the city spinner is left unchanged.
        if (district != null) {
            (findViewCached(R.id.districtSpinner) as MaterialSpinner)
                .setSelection(districts.indexOfFirst { it.cazaId == district.cazaId })
            // Null cities are dropped before they reach the adapter, so spinner positions follow
            // the non-null list.
            populateCities(cityId, district.listCity.filterNotNull())
        } else (findViewCached(R.id.districtSpinner) as MaterialSpinner).setSelection(0)
    }

    /**
     * Fills the form from a loaded profile and locks the address spinners. It then builds the
     * district and city lists for the profile's mouhafaza. Example: if city 7 sits in a caza of
     * mouhafaza 2, mouhafazaId is 2. That mouhafaza is selected, and its cazas and city 7 are
     * passed to populateDistricts.
     */
    private fun onPreSuccess(profileData: ProfileData) {
        val profile = profileData.profile
        districts = profileData.districtsList
        // The profile names only its city; its mouhafaza is the one whose cazas hold that city.
        val mouhafazaId = districts.find { it.listCaza.any { caza -> caza.listCity.any { city -> city?.cityId == profile.cityId } } }?.mouhafazaId
        // Each field is filled only if its view is found; a missing view is skipped rather than
        // failing.
        findViewCached(R.id.firstNameLayout)?.let {
            (it as TextInputLayout).editText?.setText(profile.firstname)
        }
        findViewCached(R.id.lastNameLayout)?.let {
            (it as TextInputLayout).editText?.setText(profile.lastname)
        }
        findViewCached(R.id.emailLayout)?.let {
            (it as TextInputLayout).editText?.setText(profile.email)
        }
        findViewCached(R.id.mobileNumberLayout)?.let {
            (it as TextInputLayout).editText?.setText(profile.mobileNumber)
        }
        findViewCached(R.id.landlineNumberLayout)?.let {
            (it as TextInputLayout).editText?.setText(profile.phoneNumber)
        }
        findViewCached(R.id.streetBuildingLayout)?.let {
            (it as TextInputLayout).editText?.setText(profile.address)
        }

        findViewCached(R.id.mouhafazaSpinner)?.let { mouhafazaSpinner ->
            mouhafazaSpinner as MaterialSpinner
            mouhafazaSpinner.isEnabled = false
            // The adapter is backed by the same districts list. If no mouhafaza holds the city,
            // mouhafazaId is null, and indexOfFirst passes -1 to setSelection.
            val mouhafazaAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, districts)
            mouhafazaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mouhafazaSpinner.adapter = mouhafazaAdapter
            mouhafazaSpinner.setSelection(districts.indexOfFirst { it.mouhafazaId == mouhafazaId })
        }

        findViewCached(R.id.districtSpinner)?.let { districtSpinner ->
            districtSpinner as MaterialSpinner
            districtSpinner.isEnabled = false
        }

        findViewCached(R.id.citySpinner)?.let { citySpinner ->
            citySpinner as MaterialSpinner
            citySpinner.isEnabled = false
        }

        // When no mouhafaza holds the profile's city, the method stops here. The district and city
        // spinners then get no adapters from this call.
        val mouhafaza = districts.find {
            mouhafazaId == it.mouhafazaId
        } ?: return
        populateDistricts(profile.cityId, mouhafaza.listCaza)
    }

    /**
     * After a successful update, this confirms it, returns to read-only mode and reloads the
     * profile so the form shows the saved values.
     */
    private fun onPostSuccess(success: Unit) {
        showSnackbar(getString(R.string.profile_update_success))
        setFieldsEnabled(false)
        LiveUseCaseTask(viewModel.getProfileData, Unit, viewModel.profileState, viewModel.appExceptionFactory,
            ProfileRetryAction(viewModel)).execute()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearCache()
    }

    /**
     * Empties the id-to-view cache. onDestroyView calls this because cached views would otherwise
     * belong to the destroyed hierarchy and be served to the next view.
     */
    override fun clearCache() {
        viewCache.clear()
    }

}
