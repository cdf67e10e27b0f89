package com.ixvadex.cablevision.features.contactus

import account.ViewClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import app.di.BaseFragment
import app.di.LiveUseCaseTask
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import app.contactus.ContactUsViewModel
import app.contactus.LoadDataAction
import app.contactus.SentDialogAction
import app.contactus.ContactUsData
import app.contactus.SendInquiryAction
import app.contactus.sendContactUsSent
import app.di2.Resource
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.text.TextInputUtils
import app.validation.NotEmptyRule
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import kotlinx.coroutines.launch
import app.validation.FormValidator as Dismisser
import app.util.CodeWordDecoder
import javax.inject.Inject
import app.session.OrderRecord
import app.observer.MapViewModelFactory

class ContactUsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var orderRecord: OrderRecord

    /**
     * Held so a pending option query can be dismissed when the view goes away; null when none was
     * started.
     */
    var optionQueryDisposable: Dismisser? = null

    /**
     * Scoped to this fragment's own store, so the view model lives only as long as this fragment.
     */
    val viewModel: ContactUsViewModel by run {
        // Rejects local and anonymous classes, which have no canonical name to key the view model
        // by.
        if (ContactUsViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        ViewModelLazy(ContactUsViewModel::class, { viewModelStore }, { viewModelFactory })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // re-added on the next view.
        viewModel.dataState.observe(viewLifecycleOwner) { onDataState(it) }
        CodeWordDecoder.observeResult(this, viewModel.sendState, SentDialogAction(this))
        view.findViewById<MaterialButton>(R.id.sendButton)?.setOnClickListener(ViewClickHandler(3, this))

        // Runs after the observers above are attached and writes into dataState, so the loaded
        // data reaches the state observer. Runs again each time the view is recreated.
        LiveUseCaseTask(
            useCase = viewModel.getData,
            args = Unit,
            liveData = viewModel.dataState,
            exceptionFactory = viewModel.appExceptionFactory,
            onCompleted = LoadDataAction(viewModel)
        ).execute()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_contact, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createContentView(inflater.context, R.layout.fragment_contact_us, R.layout.toolbar_default, true)

    override fun onDestroyView() {
        super.onDestroyView()
        // Null-safe because no query may have been started.
        optionQueryDisposable?.stop()
    }

    /**
     * Unhandled items return false so the default menu handling still runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.callAction) {
            CodeWordDecoder.call(this)
            true
        } else {
            false
        }

    /**
     * The loaded subjects and linked accounts fill the form (the selected account preselected);
     * with no linked account the screen asks for one and closes.
     */
    private fun onDataState(resource: Resource<ContactUsData>?) {
        when (resource) {
            is Resource.Loading -> showLoading()
            is Resource.Success -> {
                val data = resource.data ?: return
                if (data.receivers.isEmpty()) {
                    viewLifecycleOwner.lifecycleScope.launch { sendContactUsSent(this@ContactUsFragment) }
                    return
                }
                hideLoading()
                val subjectSpinner = findCachedViewById(R.id.subjectSpinner) as MaterialSpinner
                val receiverSpinner = findCachedViewById(R.id.receiverSpinner) as MaterialSpinner
                subjectSpinner.adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, data.subjects)
                    .apply { setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item) }
                receiverSpinner.adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, data.receivers)
                    .apply { setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item) }
                if (orderRecord.getTimestamp() != -1L) {
                    receiverSpinner.setSelection(data.receivers.indexOfFirst { it.accountId == orderRecord.getTimestamp() })
                }
                optionQueryDisposable?.stop()
                val notEmptyRule = NotEmptyRule()
                val background = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
                val errorBackground = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
                val builder = Dismisser.Builder()
                builder.add(TextInputUtils.validatedField(subjectSpinner, listOf(notEmptyRule), background?.constantState?.newDrawable(), errorBackground?.constantState?.newDrawable()))
                builder.add(TextInputUtils.validatedField(receiverSpinner, listOf(notEmptyRule), background?.constantState?.newDrawable(), errorBackground?.constantState?.newDrawable()))
                builder.add(TextInputUtils.validatedField(findCachedViewById(R.id.tellUsMoreLayout) as TextInputLayout, listOf(notEmptyRule),
                    background?.constantState?.newDrawable(), errorBackground?.constantState?.newDrawable()))
                builder.onValid = SendInquiryAction(this)
                optionQueryDisposable = Dismisser(builder).also { it.start() }
            }
            is Resource.Error -> {
                val action = resource.action
                if (action == null) showLoadingMessage(resource.message) else showLoadingRetry(resource.message, getString(R.string.retry), action)
            }
            is Resource.KeyExpired -> showActivityMessage(resource.message) { resource.action?.invoke() }
            null -> Unit
        }
    }

    override fun onScreenReady() {
        toolbar?.setTitle(R.string.contact_support)
        toolbar?.setNavigationIcon(R.mipmap.ic_nav_back)
        toolbar?.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
}
