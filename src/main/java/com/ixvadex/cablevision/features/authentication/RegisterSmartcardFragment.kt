/*
 * Registration step for a smartcard, with three required fields checked by a FormValidator that
 * hands valid input to SubmitSmartcardAction. It shares the nav_register RegistrationViewModel and
 * sends its toggleEvent to SmartcardResultHandler. The scan, read-more and proceed buttons get
 * dispatcher listeners built with this fragment. A scan result that comes back through
 * onActivityResult is written into the smartcard number field. The validator starts at the end of
 * onActivityCreated and stops in onDestroyView.
 */
package com.ixvadex.cablevision.features.authentication

import account.ViewClickHandler
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixvadex.cablevision.R
import app.di.BaseFragment
import app.di.ClickHandler2
import app.di.ViewClickDispatcher
import androidx.navigation.navGraphViewModels
import app.observer.MapViewModelFactory
import app.validation.NotEmptyRule
import app.authentication.flow.RegistrationViewModel
import app.authentication.flow.SmartcardResultHandler
import app.authentication.flow.SubmitSmartcardAction
import app.observer.observe
import app.text.TextInputUtils
import scanner.AccountLinker
import app.validation.FormValidator
import kotlinx.android.synthetic.main.fragment_register_smartcard.*

class RegisterSmartcardFragment : BaseFragment() {

    val viewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_register) { viewModelFactory }

    // Must be set before viewModel is first read in onActivityCreated, because the delegate's
    // factory lambda reads it at that point.
    lateinit var viewModelFactory: MapViewModelFactory

    // Nullable because it exists only between onActivityCreated and onDestroyView.
    var formValidator: FormValidator? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observe(viewModel.toggleEvent, SmartcardResultHandler(this))

        val rule = NotEmptyRule()

        val defaultBackgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val errorBackgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)

        formValidator = FormValidator(FormValidator.Builder().apply {
            // The smartcard number field gets null for both background drawables, unlike the other
            // two fields.
            add(TextInputUtils.validatedField(smartCardNumberLayout, listOf(rule), null, null))
            // Location and account name each receive their own Drawable instances.
            add(
                TextInputUtils.validatedField(
                    locationLayout,
                    listOf(rule),
                    defaultBackgroundDrawable,
                    errorBackgroundDrawable
                )
            )

            // These are new getDrawable calls instead of the locals used by the location field, so
            // the two fields never hold the same Drawable object.
            add(
                TextInputUtils.validatedField(
                    accountNameLayout,
                    listOf(rule),
                    ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text),
                    ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
                )
            )

            onValid = SubmitSmartcardAction(this@RegisterSmartcardFragment)
        })

        scanButton.setOnClickListener(ClickHandler2(2, this))

        readMore.setOnClickListener(ViewClickDispatcher(5, this))

        proceedButton.setOnClickListener(ViewClickHandler(1, this))

        // Started after onValid and every field are registered.
        formValidator?.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater.context, R.layout.fragment_register_smartcard, 0, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-null result is handled here as this screen's scan, and anything else goes to super
        // so that other request codes keep their normal handling.
        val result = AccountLinker.parseResult(requestCode, resultCode, data)

        if (result != null) {
            // A missing scanned value is written as an empty string, so the field is cleared
            // instead of keeping old text.
            TextInputUtils.setText(smartCardNumberLayout, result.scannedValue ?: "")
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        formValidator?.stop()
    }

    override fun onScreenReady() {
        appCompatDelegate?.show()
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        // An empty title leaves the toolbar without text while still showing the up arrow.
        appCompatDelegate?.setTitle("")
    }
}
