/*
 * Shows a form for scheduling a receiver installation, with an alternative mobile number, an
 * installation date and a from/to preferred time window. onCreateView inflates the view binding
 * and keeps it in a nullable field. onViewReady wires the pickers and the send button, then builds
 * and starts a Dismisser validator whose onValid action is ReceiverScheduleDateAction.
 * onDestroyView stops that validator and clears both the binding and the validator reference.
 */
package com.ixvadex.cablevision.features.iptv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.di.BaseFragment
import app.di.ClickHandler2
import com.ixvadex.cablevision.R
import databinding.ScheduleDateBinding
import app.validation.FormValidator as Dismisser
import app.text.TextInputUtils.validatedField
import app.observer.observe
import app.iptv.purchase.IptvReceiverViewModel
import app.iptv.purchase.LocationViewModel
import app.iptv.purchase.ReceiverScheduleDateAction
import app.iptv.purchase.ReceiverScheduleDateMessageHandler
import app.validation.MobileNumberRule
import app.validation.NotEmptyRule
import app.observer.MapViewModelFactory
import androidx.fragment.app.activityViewModels as lazyActivityScoped
import androidx.fragment.app.viewModels as lazyFragmentScoped
import java.util.Calendar
import javax.inject.Inject

class BuyIPTVReceiverScheduleDateFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so code that runs after the view is
     * destroyed reads null here.
     */
    var binding: ScheduleDateBinding? = null
    /**
     * Holds the running validator so onDestroyView can stop it. It stays null if onViewReady
     * returned early.
     */
    var dateRequestDisposable: Dismisser? = null
    @Inject lateinit var viewModelFactory: MapViewModelFactory
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. timeViewModel
     * below lives only as long as this fragment.
     */
    val scheduleViewModel: LocationViewModel by lazyActivityScoped { viewModelFactory }
    val timeViewModel: IptvReceiverViewModel by lazyFragmentScoped { viewModelFactory }

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = ScheduleDateBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Stopped and dropped so that a recreated view gets a new validator instead of one still
        // attached to the old views.
        dateRequestDisposable?.stop()
        dateRequestDisposable = null
    }

    override fun onViewReady(view: View) {
        // Registered before the binding check, so this observer is added even when the method
        // returns early below.
        observe(timeViewModel.receiverNameState, ReceiverScheduleDateMessageHandler(this))

        // Local copy of the field; if the view is already gone, no listeners or validator are set
        // up.
        val binding = binding ?: return

        binding.installationDateLayout.setFragment(this)
        // The earliest allowed date is the moment the view became ready, not the start of today.
        binding.installationDateLayout.minDate = Calendar.getInstance()
        binding.fromPreferredTimeLayout.setFragment(this)
        binding.toPreferredTimeLayout.setFragment(this)
        binding.sendRequestButton.setOnClickListener(ClickHandler2(11, this))

        // One NotEmptyRule instance is shared by the number field and all three picker fields.
        val notEmptyRule = NotEmptyRule()
        val mobileRule = MobileNumberRule(getString(R.string.invalid_mobile_number))
        val installationDateRule = notEmptyRule
        val preferredFromTimeRule = notEmptyRule
        val preferredToTimeRule = notEmptyRule
        // n and d are the normal and error backgrounds. If getDrawable returns null, the ?. chain
        // hands null backgrounds to every field.
        val n = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val d = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        // Each field gets its own copy of the normal and error backgrounds
        val builder = Dismisser.Builder()
        // The alternative number must pass both rules, in list order: first not empty, then a
        // valid mobile number.
        builder.add(validatedField(binding.alternativeNumberLayout, listOf(notEmptyRule, mobileRule), n?.constantState?.newDrawable(binding.alternativeNumberLayout.resources), d?.constantState?.newDrawable(binding.alternativeNumberLayout.resources)))
        builder.add(validatedField(binding.installationDateLayout, listOf(installationDateRule), n?.constantState?.newDrawable(binding.installationDateLayout.resources), d?.constantState?.newDrawable(binding.installationDateLayout.resources)))
        builder.add(validatedField(binding.fromPreferredTimeLayout, listOf(preferredFromTimeRule), n?.constantState?.newDrawable(binding.fromPreferredTimeLayout.resources), d?.constantState?.newDrawable(binding.fromPreferredTimeLayout.resources)))
        builder.add(validatedField(binding.toPreferredTimeLayout, listOf(preferredToTimeRule), n?.constantState?.newDrawable(binding.toPreferredTimeLayout.resources), d?.constantState?.newDrawable(binding.toPreferredTimeLayout.resources)))
        builder.onValid = ReceiverScheduleDateAction(this)
        // The validator is stored before start() is called, so onDestroyView can always reach it.
        Dismisser(builder).also { dateRequestDisposable = it }.start()
    }
}
