/*
 * Edits the account that the activity's shared AccountManagementViewModel holds as selected.
 * onActivityCreated fills the name, location and description fields and one row per receiver from
 * that account. It then builds a FormValidator whose only checked field is the name; Save runs
 * validation, and a valid form goes to EditSaveAction. EditSuccessDialogHandler observes
 * editResult, and pop returns to the details. The validator is started in onActivityCreated and
 * stopped in onDestroyView.
 */
package com.ixvadex.cablevision.features.account

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import account.AccountManagementViewModel
import account.EditSaveAction
import account.EditSuccessDialogHandler
import app.api.response.AccountDetails as ManagedAccountDetails
import app.di.BaseFragment
import app.observer.FragmentActivityStoreGetter
import app.observer.MapViewModelFactory
import app.observer.observe
import app.text.TextInputUtils
import app.ui.setText
import app.validation.FormValidator
import app.validation.NotEmptyRule
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import javax.inject.Inject

/** Edits one linked account: its name, location, location description and receiver names (AccountEditInfo). */
class AccountManagementEditFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /** Shared with the list and the details through the activity, which hold the selected account. */
    internal val viewModel: AccountManagementViewModel by ViewModelLazy(
        AccountManagementViewModel::class, FragmentActivityStoreGetter(this), { viewModelFactory })

    /**
     * Needs an account selected before navigating here; with none, the !! throws a
     * NullPointerException on first read.
     */
    val selectedAccount: ManagedAccountDetails
        get() = viewModel.selectedAccount!!

    var formValidator: FormValidator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater.context, R.layout.fragment_account_management_edit, 0, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observe(viewModel.editResult, EditSuccessDialogHandler(this))
        val view = requireView()
        view.findViewById<TextInputLayout>(R.id.accountNameLayout).setText(selectedAccount.title)
        view.findViewById<TextInputLayout>(R.id.locationLayout).setText(selectedAccount.locationValue.orEmpty())
        view.findViewById<TextInputLayout>(R.id.locationDescriptionLayout).setText(selectedAccount.locationDescriptionValue.orEmpty())
        // One row per receiver, found again by its receiver id when the form is saved.
        val receiversLayout = view.findViewById<LinearLayout>(R.id.additionalReceiversLayout)
        // A null or empty tvList adds no rows.
        selectedAccount.tvList.orEmpty().forEach { receiver ->
            val row = layoutInflater.inflate(R.layout.item_account_edit_receiver, receiversLayout, false)
            row.tag = receiver.receiverId
            row.findViewById<TextInputLayout>(R.id.additionalReceiverLayout).setText(receiver.title.orEmpty())
            receiversLayout.addView(row)
        }
        // Each field gets its own copy of these drawables through constantState.newDrawable, so it
        // does not share drawable state with other users of the resource; the copy is null when a
        // drawable has no constant state.
        val background = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val errorBackground = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        val builder = FormValidator.Builder()
        builder.add(TextInputUtils.validatedField(view.findViewById<TextInputLayout>(R.id.accountNameLayout), listOf(NotEmptyRule()),
            background?.constantState?.newDrawable(), errorBackground?.constantState?.newDrawable()))
        builder.onValid = EditSaveAction(this)
        // start comes before any validate call, and onDestroyView stops this same instance.
        formValidator = FormValidator(builder).also { it.start() }
        // Save only runs validation; the save itself happens in onValid, and only when the name is
        // not empty.
        view.findViewById<View>(R.id.saveButton).setOnClickListener { formValidator?.validate() }
    }

    override fun onScreenReady() {
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.show()
        appCompatDelegate?.setTitle(R.string.edit)
    }

    /** However the success dialog closes, the screen goes back to the details. */
    fun pop(dialog: DialogInterface?) {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the validator on each view teardown, because it refers to fields of the view being
        // destroyed; a new view builds its own.
        formValidator?.stop()
    }
}
