/*
 * Runs the contact-support screen. Once the view exists, it observes the view model's dataState
 * through StateObserver and sendState through CodeWordDecoder.observeResult with SentDialogAction.
 * It then wires the send button and starts a LiveUseCaseTask that runs getData, posts into that
 * same dataState, and hands completion to LoadDataAction. The options menu comes from
 * menu_contact, and its call action goes to CodeWordDecoder.call.
 */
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
import app.contactus.StateObserver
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
     * Stopped in onDestroyView when non-null, so whatever it holds ends with the view.
     */
    var optionQueryDisposable: Dismisser? = null

    /**
     * Created lazily on first access, after injection has set viewModelFactory. It is scoped to
     * this fragment's own viewModelStore, so the view model lives as long as this fragment rather
     * than the activity.
     */
    val viewModel: ContactUsViewModel by run {
        if (ContactUsViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        ViewModelLazy(ContactUsViewModel::class, { viewModelStore }, { viewModelFactory })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses viewLifecycleOwner so the observer is removed with the view and added again when
        // the view is recreated.
        viewModel.dataState.observe(viewLifecycleOwner, StateObserver(this, 0))
        CodeWordDecoder.observeResult(this, viewModel.sendState, SentDialogAction(this))
        // The safe call means a layout without sendButton simply gets no listener.
        view.findViewById<MaterialButton>(R.id.sendButton)?.setOnClickListener(ViewClickHandler(3, this))

        // Runs on every view creation, so data is loaded again each time the view is rebuilt, for
        // example after returning from the back stack.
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

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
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
        optionQueryDisposable?.stop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.callAction) {
            CodeWordDecoder.call(this)
            true
        } else {
            // Returning false leaves items other than callAction to other handlers.
            false
        }

    override fun onScreenReady() {
        toolbar?.setTitle(R.string.contact_support)
        toolbar?.setNavigationIcon(R.mipmap.ic_nav_back)
        toolbar?.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
}
