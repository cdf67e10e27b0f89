/*
 * Login screen. A FormValidator checks the mobile number field and, when the number passes, runs
 * LoginSendOtpLambda to send a code. Results arrive through sendOtpState and completionState and
 * are handled by LoginResultLambda and LoginNavigateToMainLambda. A validator is started with each
 * new view and stopped in onDestroyView.
 */
package com.ixvadex.cablevision.features.authentication

import app.aboutus.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.transition.TransitionInflater
import app.authentication.flow.LoginNavigateToMainLambda
import app.authentication.flow.LoginResultLambda
import app.authentication.flow.LoginSendOtpLambda
import app.authentication.flow.RegisterViewModel
import app.di.BaseFragment
import app.di.ViewClickDispatcher
import com.ixvadex.cablevision.R
import app.settings.ValueHolder
import app.text.TextInputUtils
import app.validation.FormValidator
import kotlinx.android.synthetic.main.fragment_login.*
import app.observer.observe
import app.validation.MobileNumberRule
import app.di2.Resource
import app.validation.NotEmptyRule
import app.validation.ValidationRule
import app.observer.FragmentActivityStoreGetter
import app.observer.MapViewModelFactory
import androidx.lifecycle.ViewModelLazy
import javax.inject.Inject

class LoginFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The validator is held here so onDestroyView can stop the one started for the current view.
     * It is replaced on the next onActivityCreated.
     */
    var formValidator: FormValidator? = null

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private val viewModelLazy: ViewModelLazy<RegisterViewModel> = run {
        if (RegisterViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        ViewModelLazy(RegisterViewModel::class, FragmentActivityStoreGetter(this), { viewModelFactory })
    }
    val viewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context the method returns early, and no shared element transition is set.
        val context = context ?: return
        val transition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
        // The move transition animates shared elements into this fragment as it enters.
        sharedElementEnterTransition = transition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView(inflater.context, R.layout.fragment_login, 0, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is set before sendOtpState is observed below, so the observer's first value is this
        // empty Success rather than a result left from an earlier view.
        viewModel.sendOtpState.value = Resource.Success(ValueHolder(null))
        val notEmptyRule = NotEmptyRule()
        val mobileNumberRule = MobileNumberRule(getString(R.string.invalid_mobile_number))
        val background = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val backgroundError = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        val builder = FormValidator.Builder()
        // The rules are listed with notEmptyRule first, then mobileNumberRule, which carries the
        // invalid number message.
        builder.add(
            TextInputUtils.validatedField(
                mobileNumber,
                listOf<ValidationRule<CharSequence>>(notEmptyRule, mobileNumberRule),
                background,
                backgroundError
            )
        )
        builder.onValid = LoginSendOtpLambda(this)
        // The validator is stored before it starts, so onDestroyView can reach it.
        FormValidator(builder).also { formValidator = it }.start()
        // Log in validates the number and, when it passes, sends the code (LoginSendOtpLambda).
        loginButton.setOnClickListener(ClickHandler(2, this))
        exploreButton.setOnClickListener(ViewClickDispatcher(4, this))
        observe(viewModel.sendOtpState, LoginResultLambda(this))
        observe(viewModel.completionState, LoginNavigateToMainLambda(this))
    }

    /**
     * Stopping here pairs with the start in onActivityCreated, because the validator was built
     * around this view's mobileNumber field.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        formValidator?.stop()
    }

    override fun onScreenReady() {
        // Hides the action bar for this screen. Nothing happens when appCompatDelegate is null.
        appCompatDelegate?.hide()
    }

}
