/*
 * Links an existing smart card account through a form of three fields, card number, location and
 * account name, each held to a non-empty rule. The form validator is built and started in
 * onActivityCreated and stopped in onDestroyView. The proceed button runs validation, and the
 * builder's onValid action is SubmitAddAccountAction. The outcome arrives on the view model's
 * addAccountState and is handled by AddAccountResultHandler. The scan button launches
 * AccountLinker, and onActivityResult parses its result to fill the card number.
 */
package com.ixvadex.cablevision.features.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.di.BaseFragment
import com.ixvadex.cablevision.R
import android.net.Uri
import app.text.TextInputUtils
import app.validation.FormValidator
import kotlinx.android.synthetic.main.fragment_register_smartcard.*
import app.validation.NotEmptyRule
import scanner.AccountLinker
import app.home.AddAccountResultHandler
import app.home.AddExistingAccountViewModel as RegisterSmartCardViewModel
import app.home.SubmitAddAccountAction
import app.observer.observe
import app.observer.MapViewModelFactory as ViewModelFactory
import javax.inject.Inject

class AddExistingAccountFragment : BaseFragment() {

    /**
     * Read only when viewModel.value is first taken, in onActivityCreated, so it must be injected
     * by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    var formValidator: FormValidator? = null
    /**
     * Kept as a Lazy, so callers go through .value. Activity scope shares it with other fragments
     * of that activity that request the same type.
     */
    val viewModel: Lazy<RegisterSmartCardViewModel> = activityViewModels {
        viewModelFactory
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observe(viewModel.value.addAccountState, AddAccountResultHandler(this))
        // One rule instance serves all three fields.
        val notEmptyRule = NotEmptyRule()
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val errorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        val builder = FormValidator.Builder()
        // The card number field gets no background drawables, unlike the other two, which are
        // given a normal and an error background.
        builder.add(TextInputUtils.validatedField(smartCardNumberLayout, listOf(notEmptyRule), null, null))
        builder.add(TextInputUtils.validatedField(locationLayout, listOf(notEmptyRule), drawable, errorDrawable))
        builder.add(TextInputUtils.validatedField(accountNameLayout, listOf(notEmptyRule),
            ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text),
            ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)))
        // Set before the builder is handed to FormValidator.
        builder.onValid = SubmitAddAccountAction(this)
        formValidator = FormValidator(builder)

        scanButton.setOnClickListener { onScanClicked() }
        readMore.setOnClickListener { onReadMoreClicked() }
        proceedButton.setOnClickListener { onProceedClicked() }
        // Started only after the builder is complete; it is paired with stop() in onDestroyView.
        formValidator?.start()
    }

    /** The scanner fills the card number through onActivityResult. */
    private fun onScanClicked() {
        AccountLinker(activity).apply {
            fragment = this@AddExistingAccountFragment
            start()
        }
    }

    private fun onReadMoreClicked() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.smartcard_link))))
    }

    private fun onProceedClicked() {
        formValidator?.validate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseResult yields null for results that are not from the scanner, and those go to
        // super. A scan with no value sets the field to empty text.
        val scanResult = AccountLinker.parseResult(requestCode, resultCode, data)
        scanResult?.let {
            TextInputUtils.setText(smartCardNumberLayout, it.scannedValue ?: "")
        } ?: super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return createContentView(inflater.context, R.layout.fragment_register_smartcard, 0, false)
    }

    override fun onScreenReady() {
        // The screen runs with the action bar hidden and an empty title.
        appCompatDelegate?.hide()
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.title = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the validator when the views it watches are torn down.
        formValidator?.stop()
    }
}
