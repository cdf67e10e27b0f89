package com.ixvadex.cablevision.features.authentication

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixvadex.cablevision.R
import app.di.BaseFragment
import app.di.ClickHandler
import app.di.ViewClickDispatcher
import app.observer.MapViewModelFactory
import app.validation.NotEmptyRule
import app.authentication.flow.RegistrationViewModel
import app.authentication.flow.SmartcardResultHandler
import app.authentication.flow.SubmitSmartcardAction
import account.ViewClickHandler
import extensions.observeEvent
import input.TextInputUtils
import scanner.AccountLinker
import form.Dismisser
import kotlinx.android.synthetic.main.fragment_register_smartcard.*

class RegisterSmartcardFragment : BaseFragment() {

    private val viewModel: RegistrationViewModel by navGraphEntryViewModel { viewModelFactory }

    lateinit var viewModelFactory: MapViewModelFactory

    private var formValidator: Dismisser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached before any click handler is set, so toggle results are not missed.
        observeEvent(viewModel.toggleEvent, SmartcardResultHandler(this))

        val rule = NotEmptyRule()

        val defaultBackgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val errorBackgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)

        formValidator = Dismisser(Dismisser.Builder().apply {
            // The smart card field gets no background drawables, unlike the other two fields.
            addRule(TextInputUtils.validatedField(smartCardNumberLayout, listOf(rule), null, null))
            // Location and account name receive the same two Drawable instances rather than
            // per-field copies.
            addRule(
                TextInputUtils.validatedField(
                    locationLayout,
                    listOf(rule),
                    defaultBackgroundDrawable,
                    errorBackgroundDrawable
                )
            )

            addRule(
                TextInputUtils.validatedField(
                    accountNameLayout,
                    listOf(rule),
                    defaultBackgroundDrawable,
                    errorBackgroundDrawable
                )
            )

            onSubmit = SubmitSmartcardAction(this@RegisterSmartcardFragment)
        })

        scanButton.setOnClickListener(ClickHandler(2, this))

        readMore.setOnClickListener(ViewClickDispatcher(5, this))

        proceedButton.setOnClickListener(ViewClickHandler(1, this))

        formValidator?.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater.context, R.layout.fragment_register_smartcard, 0, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseResult gives null for results that are not scanner results. Those are passed on to
        // super so other requests still get handled.
        val result = AccountLinker.parseResult(requestCode, resultCode, data)

        if (result != null) {
            // A scan with no value writes an empty string and clears the field.
            TextInputUtils.setText(smartCardNumberLayout, result.scannedValue ?: "")
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The validator refers to this view's layouts, so it is dismissed along with the view.
        formValidator?.dismiss()
    }

    override fun onScreenReady() {
        appCompatDelegate?.resetActionBar()
        appCompatDelegate?.setHomeEnabled(true)
        appCompatDelegate?.setTitle("")
    }
}
