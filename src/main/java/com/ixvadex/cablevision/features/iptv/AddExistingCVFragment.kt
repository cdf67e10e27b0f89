/*
 * Validates four required text fields and, when the form is valid, hands it to
 * AddExistingAccountAction. The forget-password button runs ForgetPasswordAction.
 * EnrollSuccessHandler observes the view model's add result and ShowForgotPasswordDialogAction its
 * forget-password result. The validator is built and started in onViewReady, then stopped and
 * cleared in onDestroyView.
 */
package com.ixvadex.cablevision.features.iptv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.di.BaseFragment
import app.iptv.purchase.AddExistingAccountAction
import app.iptv.purchase.AddExistingIptvViewModel
import app.iptv.purchase.EnrollSuccessHandler
import app.iptv.purchase.ForgetPasswordAction
import app.iptv.purchase.ShowForgotPasswordDialogAction
import app.observer.MapViewModelFactory
import app.observer.observe
import app.text.TextInputUtils
import app.di.ViewClickDispatcher
import app.validation.FormValidator
import app.validation.NotEmptyRule
import app.validation.ValidationRule
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.fragment_add_existing_cv.*
import javax.inject.Inject

/**
 * Links an existing CV+ account (username, password, nickname, mobile number) to the profile
 * through IPTVAccountAdd, and sends a password reset for the username through IPTVForgetPassword.
 */
class AddExistingCVFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * This holds the Lazy, not the view model itself, so callers read viewModel.value; the
     * instance is created on that first read, here in onViewReady.
     */
    val viewModel = viewModels<AddExistingIptvViewModel> { viewModelFactory }

    /** The form of the four fields; the proceed button validates it, and a valid form is sent. */
    var formValidator: FormValidator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater.context, R.layout.fragment_add_existing_cv, 0, false)

    override fun onViewReady(view: View) {
        // All four fields share this NotEmptyRule list. Each field gets its own drawable copies
        // through newDrawable(resources), which are null when a drawable has no constant state.
        val notEmpty = listOf<ValidationRule<CharSequence>>(NotEmptyRule())
        val background = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val errorBackground = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        val builder = FormValidator.Builder()
        listOf(usernameLayout, passwordLayout, nickName, location).forEach { layout ->
            builder.add(TextInputUtils.validatedField(layout, notEmpty,
                background?.constantState?.newDrawable(resources), errorBackground?.constantState?.newDrawable(resources)))
        }
        builder.onValid = AddExistingAccountAction(this)
        FormValidator(builder).also { formValidator = it }.start()
        proceedButton.setOnClickListener(ViewClickDispatcher(11, this))
        forgetPasswordButton.setOnClickListener { ForgetPasswordAction(this).invoke() }
        observe(viewModel.value.addResult, EnrollSuccessHandler(this))
        observe(viewModel.value.forgetPasswordResult, ShowForgotPasswordDialogAction(this))
    }

    override fun onScreenReady() {
        appCompatDelegate?.show()
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.setTitle(R.string.add_existing_cv_account)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        formValidator?.stop()
        // Clearing the field after stop means the next onViewReady builds a fresh validator
        // instead of reusing one tied to destroyed views.
        formValidator = null
    }
}
