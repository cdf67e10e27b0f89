/*
 * Runs the first registration screen, where first name, last name and email are entered and
 * checked before the form is handed to RegisterStep1Submitter. The RegisterViewModel is created
 * lazily from the injected factory, so viewModelFactory must be set by injection before viewModel
 * is first read. onActivityCreated needs the view to exist and wires four things: the completion
 * observer, the form validator, a navigation destination listener and the next button. onDestroy
 * removes that listener and stops the validator, and onScreenReady sets the custom toolbar to a
 * blank title with a back icon.
 */
package com.ixvadex.cablevision.features.authentication

import account.ViewClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di.BaseFragment
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import app.text.TextInputUtils
import app.authentication.flow.RegisterDestinationListener
import app.authentication.flow.RegisterStep1FragmentArgs
import app.authentication.flow.RegisterStep1Observer
import app.authentication.flow.RegisterStep1Submitter
import app.authentication.flow.RegistrationViewModel as RegisterViewModel
import app.validation.FormValidator
import app.validation.EmailRule as EmailValidator
import app.validation.NotEmptyRule as RequiredValidator
import androidx.lifecycle.ViewModelLazy as InjectedViewModelLazy
import app.observer.MapViewModelFactory as ViewModelFactory
import app.observer.NavRegisterFactoryGetter as ViewModelFactoryProducer
import app.observer.NavRegisterEntryGetter as ViewModelStoreProducer
import javax.inject.Inject

class RegisterStep1Fragment : BaseFragment() {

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
        // ViewModelLazy builds nothing here. The first read of value gets the instance from the
        // store and factory the producers return, and later reads return that same cached
        // instance.
        InjectedViewModelLazy(
            RegisterViewModel::class,
            ViewModelStoreProducer(this),
            ViewModelFactoryProducer({ viewModelFactory }, this)
        )
    }
    private val argumentsLazy = navArgs<RegisterStep1FragmentArgs>()
    /**
     * The first read pulls the arguments through navArgs. It throws IllegalStateException if the
     * fragment was given no arguments bundle.
     */
    val argumentsHolder by lazy { argumentsLazy.value.mobileNumber }
    /**
     * Holds the running validator so onDestroy can stop it. It is null until onActivityCreated
     * runs.
     */
    var disposables: FormValidator? = null
    /**
     * One instance is kept so that the remove calls match the earlier add.
     */
    private val toolbarListener = RegisterDestinationListener(R.id.registerStep1Fragment, this)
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
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed, even
        // though the fragment lives on.
        viewModel.completeEvent.observe(viewLifecycleOwner, RegisterStep1Observer(this))

        // One NotEmptyRule is shared by all three fields. The email field runs it first and then
        // the email rule.
        val formValidator = RequiredValidator()
        val emailValidator = EmailValidator(getString(R.string.invalid_email))
        val bgdNormal = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val bgdErrorNormal = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        val builder = FormValidator.Builder()
        // Each field gets its own copy from constantState.newDrawable(), so changing one field's
        // background never changes another's. A missing drawable or constant state passes null.
        builder.add(TextInputUtils.validatedField(requireView().findViewById(R.id.firstNameLayout), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.add(TextInputUtils.validatedField(requireView().findViewById(R.id.lastNameLayout), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.add(TextInputUtils.validatedField(requireView().findViewById(R.id.emailLayout), listOf(formValidator, emailValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.onValid = RegisterStep1Submitter(this)
        // onValid is set on the builder before the validator is built from it, and checking starts
        // right away.
        disposables = FormValidator(builder)
            .also { d -> d.start() }
        // Removing first keeps a single registration if this method runs again for a new view.
        findNavController().removeOnDestinationChangedListener(toolbarListener)
        findNavController().addOnDestinationChangedListener(toolbarListener)
        requireView().findViewById<MaterialButton>(R.id.nextButton)?.setOnClickListener(ViewClickHandler(2, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = createContentView(inflater.context, R.layout.fragment_register_step1, 0, false)

    override fun onDestroy() {
        super.onDestroy()
        // findNavController is still reachable here, so the listener added in onActivityCreated is
        // taken off before the fragment goes away.
        findNavController().removeOnDestinationChangedListener(toolbarListener)
        disposables?.stop()
    }

    override fun onScreenReady() {
        appCompatDelegate?.hide()
        // The title is cleared and the back arrow is routed to the activity's back handling.
        view?.findViewById<Toolbar>(R.id.customToolbar)?.title = ""
        view?.findViewById<Toolbar>(R.id.customToolbar)?.setNavigationIcon(R.mipmap.ic_nav_back)
        view?.findViewById<Toolbar>(R.id.customToolbar)?.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

}
