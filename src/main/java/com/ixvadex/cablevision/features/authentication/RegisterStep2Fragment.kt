/*
 * Runs the second registration screen, where the user enters an address (governorate, district,
 * city, street and a point picked on a map) and accepts the terms before going on. The same kind
 * of lazily built RegisterViewModel as in step one feeds four observers: districts, the submit
 * event, the address state and the mobile registration event. A validator over the four address
 * fields calls RegisterStep2SubmitLambda once they are filled. The next button starts disabled and
 * greyed, and checking the terms radio button enables it. onActivityResult takes the map result
 * for request code 2001, stores it in the view model and pushes its address into state.
 */
package com.ixvadex.cablevision.features.authentication

import app.aboutus.ClickHandler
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
import app.di.ClickHandler2
import android.net.Uri
import app.authentication.flow.RegisterDestinationListener
import app.authentication.flow.RegisterStep2AddressObserver
import app.authentication.flow.RegisterStep2MouhafazaLoader
import app.authentication.flow.RegisterStep2SubmitLambda
import app.authentication.flow.RegisterStep2SubmitObserver
import app.authentication.flow.RegisterStep2SubscriptionDialogLambda
import app.authentication.flow.SmartcardSubmitAction
import app.api.response.MouhafazaDto
import app.settings.OptionalString
import app.text.TextInputUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import app.observer.observe
import app.authentication.flow.RegistrationViewModel as RegisterViewModel
import spans.ClickSpan as ClickablePartSpan
import spans.SpannablePart as SpanPart
import app.di2.Resource
import app.validation.FormValidator
import app.validation.NotEmptyRule as RequiredValidator
import androidx.lifecycle.ViewModelLazy as InjectedViewModelLazy
import app.observer.MapViewModelFactory as ViewModelFactory
import app.observer.NavRegisterFactoryGetter as ViewModelFactoryProducer
import app.observer.NavRegisterEntryGetter as ViewModelStoreProducer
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
        // Nothing is built until viewModel is first read. By then injection must have filled
        // viewModelFactory, or the factory lambda throws UninitializedPropertyAccessException.
        InjectedViewModelLazy(
            RegisterViewModel::class,
            ViewModelStoreProducer(this),
            ViewModelFactoryProducer({ viewModelFactory }, this)
        )
    }
    /**
     * Starts as an empty list and is never filled by this class itself.
     */
    var items: List<MouhafazaDto> = emptyList()
    /**
     * Holds the running validator so onActivityCreated and onDestroy can stop it.
     */
    var disposables: FormValidator? = null
    private val locationListener = RegisterDestinationListener(R.id.registerStep2Fragment, this)
    /* **********************************************************************************************
     * Accessors
     ********************************************************************************************* */
    val viewModel: RegisterViewModel
        get() = viewModelProvider.value


    /* **********************************************************************************************
     * Fragment Life Cycle
     ********************************************************************************************* */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mohafazat
        observe(viewModel.districtsLiveData, RegisterStep2MouhafazaLoader(this))
        // Bound to viewLifecycleOwner, so this observer ends with the view and not with the
        // fragment.
        viewModel.submitEvent.observe(viewLifecycleOwner, RegisterStep2SubmitObserver(this))
        // location
        observe(viewModel.state, RegisterStep2AddressObserver(this))
        // The profile is created: ask whether the user has a subscription.
        observe(viewModel.mobileRegistrationEvent, RegisterStep2SubscriptionDialogLambda(this))


        // One NotEmptyRule is shared by all four address fields. Each field gets its own drawable
        // copies so that error styling stays per field.
        val formValidator = RequiredValidator()
        val bgdNormal = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val bgdErrorNormal = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        val builder = FormValidator.Builder()
        builder.add(TextInputUtils.validatedField(requireView().findViewById(R.id.mouhafazaSpinner), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.add(TextInputUtils.validatedField(requireView().findViewById(R.id.districtSpinner), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.add(TextInputUtils.validatedField(requireView().findViewById(R.id.citySpinner), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.add(TextInputUtils.validatedField(requireView().findViewById(R.id.streetBuildingLayout), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.onValid = RegisterStep2SubmitLambda(this)
        // A validator left over from an earlier call is stopped before it is replaced, so two
        // validators never watch the same fields at once.
        disposables?.stop()
        disposables = FormValidator(builder).also { d -> d.start() }


        // The location is picked on the map.
        requireView().findViewById<TextInputLayout>(R.id.addLocationLayout).editText?.setOnClickListener(ClickHandler2(3, this))
        // Removing before adding keeps one registration across repeated calls. The same instance
        // is removed again in onDestroy.
        findNavController().removeOnDestinationChangedListener(locationListener)
        findNavController().addOnDestinationChangedListener(locationListener)

        requireView().findViewById<MaterialButton>(R.id.nextButton)?.setOnClickListener(ClickHandler(4, this))
        // The button starts disabled and grey, and only the terms listener below turns it on.
        requireView().findViewById<MaterialButton>(R.id.nextButton)?.isEnabled = false
        requireView().findViewById<MaterialButton>(R.id.nextButton)?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.greyInactive))


        // The terms label is built from two parts: the plain lead-in text, then the terms text,
        // which has a click listener.
        val spans = ArrayList<SpanPart>()
        val s1 = getString(R.string.i_agree_to_the) + " "
        val agreeBuilder = SpanPart.PlainText.PlainTextBuilder(s1)
        spans.add(SpanPart.PlainText(agreeBuilder.text, agreeBuilder.list, agreeBuilder.listener))
        val terms = getString(R.string.terms_conditions)
        val termsBuilder = SpanPart.PlainText.PlainTextBuilder(terms)
        // The terms part opens the terms and conditions page.
        termsBuilder.listener = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_link)))) }
        spans.add(SpanPart.PlainText(termsBuilder.text, termsBuilder.list, termsBuilder.listener))
        val ss = SpannableStringBuilder()
        // totalLength is where the current part starts in ss, and currentLength is where it ends
        // after appending. For example, a 15-character lead-in covers 0 to 15, and a 20-character
        // terms text then covers 15 to 35.
        var totalLength = 0

        for (span in spans) {
            when (span) {
                is SpanPart.PlainText -> {
                    val currentLength = ss.append(span.text).length
                    for (expression in span.parts) {
                        // Each styling expression of the part is applied only over that part's
                        // range.
                        expression.apply(ss, totalLength, currentLength)
                    }
                    // A ClickSpan is added only to parts with a listener. SPAN_EXCLUSIVE_EXCLUSIVE
                    // keeps text inserted at either edge outside the span.
                    span.onClickListener?.let { ss.setSpan(ClickablePartSpan(span, ss, totalLength, currentLength), totalLength, currentLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    // The next part starts where this one ended.
                    totalLength = currentLength
                }
                else -> {
                    // Only PlainText parts are added above, so every pass takes the first branch.
                    ss.append(" ")
                    throw NullPointerException()
                }
            }
        }

        requireView().findViewById<MaterialRadioButton>(R.id.termsRadio)?.text = SpannableString(ss)
        // LinkMovementMethod is what delivers taps to the ClickSpan. Without it, tapping the terms
        // text would not open the link.
        if (spans.isNotEmpty() && spans.any { it.onClickListener != null }) requireView().findViewById<MaterialRadioButton>(R.id.termsRadio)?.movementMethod = LinkMovementMethod.getInstance()
        // Next is enabled, and tinted active, once the terms are accepted.
        requireView().findViewById<MaterialRadioButton>(R.id.termsRadio)?.setOnCheckedChangeListener { _, checked ->
            view?.findViewById<MaterialButton>(R.id.nextButton)?.apply {
                isEnabled = checked
                // A null tint falls back to the button's default tint, and unchecking brings the
                // grey back and disables the button again.
                backgroundTintList = if (checked) null else ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.greyInactive))
            }
        }

        // Re-emit an already loaded result, otherwise start loading
        // Only a Success value skips loading. Any other state, including an earlier error, runs
        // the load again.
        SmartcardSubmitAction(viewModel).invoke()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2001 -> {
                // Results that are cancelled or not OK are ignored. If the location_result extra
                // is missing, nothing is stored either.
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<LatLng>("location_result")
                        ?.let { locationLatLng ->
                            val address = data.getStringExtra("address_result")
                            val location = RegisterViewModel.InfoFromMap(locationLatLng, address)
                            viewModel.infoFromMap = location
                            // Setting value on state notifies the state observer registered in
                            // onActivityCreated with the picked address. That works here because
                            // onActivityResult is called on the main thread.
                            viewModel.state.value = Resource.Success(OptionalString(location.address))
                        }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The two steps differ here only in the layout and the last flag passed to createContentView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = createContentView(inflater.context, R.layout.fragment_register_step2, 0, true)

    override fun onDestroy() {
        super.onDestroy()
        // The same listener instance added in onActivityCreated is removed, and the validator is
        // stopped.
        findNavController().removeOnDestinationChangedListener(locationListener)
        disposables?.stop()
    }

    override fun onScreenReady() {
        appCompatDelegate?.hide()
        // The title is cleared and the back arrow is routed to the activity's back handling, as in
        // step one.
        view?.findViewById<Toolbar>(R.id.customToolbar)?.title = ""
        view?.findViewById<Toolbar>(R.id.customToolbar)?.setNavigationIcon(R.mipmap.ic_nav_back)
        view?.findViewById<Toolbar>(R.id.customToolbar)?.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

}
