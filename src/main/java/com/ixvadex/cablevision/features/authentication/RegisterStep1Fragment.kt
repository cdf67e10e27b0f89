package com.ixvadex.cablevision.features.authentication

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
import forms.inputLayoutValidationItem
import listeners.FragmentClickListener
import register.RegisterStep1DestinationListener
import app.authentication.flow.RegisterStep1FragmentArgs
import register.RegisterStep1ResultObserver
import register.RegisterStep1ValidationListener
import register.RegisterViewModel
import validation.FormValidator
import validators.EmailValidator
import validators.RequiredValidator
import viewmodel.InjectedViewModelLazy
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProducer
import viewmodel.ViewModelStoreProducer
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
        InjectedViewModelLazy(
            RegisterViewModel::class,
            ViewModelStoreProducer(this),
            ViewModelFactoryProducer({ viewModelFactory }, this)
        )
    }
    private val argumentsLazy = navArgs<RegisterStep1FragmentArgs>()
    /**
     * This is read lazily because the navigation arguments are only available once the fragment
     * has its arguments bundle.
     */
    private val argumentsHolder by lazy { argumentsLazy.value.registerRequest }
    private var disposables: FormValidator? = null
    private val toolbarListener = RegisterStep1DestinationListener(this)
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
        // The observer is bound to the view lifecycle, so it detaches when the view is destroyed
        // even if the fragment itself is kept.
        viewModel.stepOneResult.observe(viewLifecycleOwner, RegisterStep1ResultObserver(this))

        val formValidator = RequiredValidator()
        val emailValidator = EmailValidator(getString(R.string.invalid_email))
        val bgdNormal = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val bgdErrorNormal = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        val builder = FormValidator.Builder()
        // Each field gets its own copy of the normal and error backgrounds, so marking one field
        // as invalid does not repaint the others. If a drawable cannot be loaded, null is passed.
        builder.add(inputLayoutValidationItem(requireView().findViewById(R.id.firstNameLayout), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.add(inputLayoutValidationItem(requireView().findViewById(R.id.lastNameLayout), listOf(formValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        // The email field must pass the required check as well as the email format check.
        builder.add(inputLayoutValidationItem(requireView().findViewById(R.id.emailLayout), listOf(formValidator, emailValidator), bgdNormal?.constantState?.newDrawable(), bgdErrorNormal?.constantState?.newDrawable()))
        builder.listener = RegisterStep1ValidationListener(this)
        // The validator is kept so that onDestroy can dispose of it. It starts watching the fields
        // as soon as it is built.
        disposables = FormValidator(builder)
            .also { d -> d.start() }
        // This listener is registered on every onActivityCreated and removed in onDestroy. Keep
        // the two calls paired so listeners do not pile up on the shared NavController.
        findNavController().addOnDestinationChangedListener(toolbarListener)
        requireView().findViewById<MaterialButton>(R.id.nextButton).setOnClickListener(FragmentClickListener(2, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.context.inflateLayout(R.layout.fragment_register_step_1, 0, false)

    override fun onDestroy() {
        super.onDestroy()
        findNavController().removeOnDestinationChangedListener(toolbarListener)
        disposables?.dispose()
    }

    override fun onScreenReady() {
        getAppCompatDelegate()?.f()
        // Every toolbar call is null-safe, so nothing happens if the view is already gone.
        view?.findViewById<Toolbar>(R.id.customToolbar)?.title = ""
        view?.findViewById<Toolbar>(R.id.customToolbar)?.setNavigationIcon(R.mipmap.ic_nav_back)
        view?.findViewById<Toolbar>(R.id.customToolbar)?.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

}
