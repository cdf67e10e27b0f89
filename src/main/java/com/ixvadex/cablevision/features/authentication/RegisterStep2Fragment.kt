package com.ixvadex.cablevision.features.authentication

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.di.BaseFragment
import base.FragmentViewClickListener
import base.ResourceLoader
import clicks.ViewClickListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import extensions.observeData
import extensions.observeEvent
import extensions.observeResource
import forms.inputLayoutValidationItem
import forms.spinnerValidationItem
import location.LocationAddress
import model.SpinnerItem
import register.MouhafazatLoadAction
import register.RegisterDestinationListener
import register.RegisterStep2DataCallback
import register.RegisterStep2LocationCallback
import register.RegisterStep2MouhafazatCallback
import register.RegisterStep2ResultObserver
import register.RegisterStep2ValidationListener
import register.RegisterViewModel
import register.TermsCheckedListener
import register.TermsClickAction
import spans.ClickablePartSpan
import spans.SpanPart
import app.di2.Resource
import validation.FormValidator
import validators.RequiredValidator
import viewmodel.InjectedViewModelLazy
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProducer
import viewmodel.ViewModelStoreProducer
import javax.inject.Inject

class RegisterStep2Fragment : BaseFragment() {

    companion object {
        const val REQUEST_CODE_NONE = 0
    }

    /* **********************************************************************************************
     * DI
     ********************************************************************************************* */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /* **********************************************************************************************
     * Variables
     ********************************************************************************************* */
    private val viewModelProvider = run {
        // Local and anonymous classes have no canonical name and cannot be provided
        if (RegisterViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        InjectedViewModelLazy(
            RegisterViewModel::class,
            ViewModelStoreProducer(this),
            ViewModelFactoryProducer({ viewModelFactory }, this)
        )
    }
    private var items: List<SpinnerItem> = emptyList()
    private var disposables: FormValidator? = null
    private val locationListener = RegisterDestinationListener(0, this)
    /* **********************************************************************************************
     * Accessors
     ********************************************************************************************* */
    private val viewModel: RegisterViewModel
        get() = viewModelProvider.value


    /* **********************************************************************************************
     * Fragment Life Cycle
     ********************************************************************************************* */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mohafazat
        observeResource(viewModel.mouhafazat, RegisterStep2MouhafazatCallback(this))
        // The step-two result is observed through the view lifecycle, so a recreated view
        // registers a fresh observer.
        viewModel.stepTwoResult.observe(viewLifecycleOwner, RegisterStep2ResultObserver(this))
        // location
        observeData(viewModel.locationData, RegisterStep2LocationCallback(this))
        observeEvent(viewModel.lookupData, RegisterStep2DataCallback(this))


        val formValidator = RequiredValidator()
        val bgdNormal = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val bgdErrorNormal = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        val builder = FormValidator.Builder()
        // The three spinners and the street field each receive separate background copies. This
        // lets their error states change independently.
        builder.add(spinnerValidationItem(requireView().findViewById(R.id.mouhafazaSpinner), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.add(spinnerValidationItem(requireView().findViewById(R.id.districtSpinner), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.add(spinnerValidationItem(requireView().findViewById(R.id.citySpinner), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.add(inputLayoutValidationItem(requireView().findViewById(R.id.streetBuildingLayout), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.listener = RegisterStep2ValidationListener(this)
        // The validator is kept so onDestroy can dispose of it.
        disposables = FormValidator(builder).also { d -> d.start() }


        requireView().findViewById<TextInputLayout>(R.id.addLocationLayout).editText?.setOnClickListener(FragmentViewClickListener(3, this))
        // This listener is added here and removed in onDestroy. Both calls must stay paired.
        findNavController().addOnDestinationChangedListener(locationListener)

        requireView().findViewById<MaterialButton>(R.id.nextButton).setOnClickListener(ViewClickListener(4, this))
        // The next button always starts disabled and tinted inactive when the view is created.
        requireView().findViewById<MaterialButton>(R.id.nextButton).isEnabled = false
        requireView().findViewById<MaterialButton>(R.id.nextButton).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.greyInactive))


        val spans = ArrayList<SpanPart>()
        val s1 = getString(R.string.i_agree_to_the) + " "
        val agreeBuilder = SpanPart.Text.Builder(s1)
        spans.add(SpanPart.Text(agreeBuilder.text, agreeBuilder.spans, agreeBuilder.onClick))
        val terms = getString(R.string.terms_conditions)
        val termsBuilder = SpanPart.Text.Builder(terms)
        termsBuilder.onClick = TermsClickAction.INSTANCE
        spans.add(SpanPart.Text(termsBuilder.text, termsBuilder.spans, termsBuilder.onClick))
        val ss = SpannableStringBuilder()
        // totalLength is the start offset of the part currently being appended.
        var totalLength = 0

        for (span in spans) {
            when (span) {
                is SpanPart.Text -> {
                    val currentLength = ss.append(span.text).length
                    for (expression in span.spans) {
                        expression.applyTo(ss, totalLength, currentLength)
                    }
                    // Each part covers the range from totalLength to the builder's new length. For
                    // example, if the first part is 15 characters and the second is 18, they cover
                    // 0 to 15 and 15 to 33. A click span is only added to parts that have an
                    // onClick action.
                    span.onClick?.let { ss.setSpan(ClickablePartSpan(span, ss, totalLength, currentLength), totalLength, currentLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    // The end of this part becomes the start offset of the next part.
                    totalLength = currentLength
                }
                is SpanPart.Image -> {
                    ss.append(" ")
                    throw NullPointerException()
                }
            }
        }

        // The text is copied into a SpannableString together with all spans applied above.
        requireView().findViewById<MaterialRadioButton>(R.id.termsRadio).text = SpannableString(ss)
        // Touch handling for the text is only installed when at least one part has a click action.
        // Without it, tapping the terms part would do nothing.
        if (spans.isNotEmpty() && spans.any { it.onClick != null }) requireView().findViewById<MaterialRadioButton>(R.id.termsRadio).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<MaterialRadioButton>(R.id.termsRadio).setOnCheckedChangeListener(TermsCheckedListener(this))

        // Re-emit an already loaded result, otherwise start loading
        val registerViewModel = viewModel
        val loader = ResourceLoader(registerViewModel.resourceScope, Unit, registerViewModel.mouhafazat, registerViewModel.mouhafazatSource, MouhafazatLoadAction(registerViewModel))
        // Only a Success value skips loading. Any other state, including an earlier error, runs
        // load() again.
        if (loader.liveData.d() is Resource.Success<*>) {
            val liveData = loader.liveData
            liveData.k(liveData.d())
        } else {
            loader.load()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // This handles the location result. It only applies when the result is RESULT_OK and a
            // "location_result" LatLng is present. The address extra may be missing and is then
            // passed as null. Cancelled or empty results leave the current selection unchanged.
            2001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<LatLng>("location_result")
                        ?.let { locationLatLng ->
                            val address = data.getStringExtra("address_result")
                            val location = RegisterViewModel.SelectedLocation(locationLatLng, address)
                            // The selection is stored on the shared view model before locationData
                            // is updated, so both hold the same location.
                            viewModel.selectedLocation = location
                            // Other request codes fall through to the base class.
                            viewModel.locationData.j(Resource.Success(LocationAddress(location.address)))
                        }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.context.inflateLayout(R.layout.fragment_register_step_2, 0, true)

    override fun onDestroy() {
        super.onDestroy()
        findNavController().removeOnDestinationChangedListener(locationListener)
        disposables?.dispose()
    }

    override fun onScreenReady() {
        getAppCompatDelegate()?.f()
        view?.findViewById<Toolbar>(R.id.customToolbar)?.title = ""
        view?.findViewById<Toolbar>(R.id.customToolbar)?.setNavigationIcon(R.mipmap.ic_nav_back)
        view?.findViewById<Toolbar>(R.id.customToolbar)?.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

}
