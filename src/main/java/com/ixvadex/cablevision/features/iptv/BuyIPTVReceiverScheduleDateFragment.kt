package com.ixvadex.cablevision.features.iptv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.di.BaseFragment
import base.ClickHandler
import com.ixvadex.cablevision.R
import databinding.ScheduleDateBinding
import forms.Dismisser
import inputs.dateInputUtils
import inputs.textInputUtils
import observers.observe
import app.iptv.purchase.IptvReceiverViewModel
import app.iptv.purchase.LocationViewModel
import app.iptv.purchase.ReceiverScheduleDateAction
import app.iptv.purchase.ReceiverScheduleDateMessageHandler
import rules.MobileNumberRule
import app.validation.NotEmptyRule
import app.observer.MapViewModelFactory
import viewmodel.lazyActivityScoped
import viewmodel.lazyFragmentScoped
import java.util.Calendar
import javax.inject.Inject

class BuyIPTVReceiverScheduleDateFragment : BaseFragment() {

    private var binding: ScheduleDateBinding? = null
    private var dateRequestDisposable: Dismisser? = null
    @Inject lateinit var viewModelFactory: MapViewModelFactory
    private val scheduleViewModel: LocationViewModel by lazyActivityScoped { viewModelFactory }
    private val timeViewModel: IptvReceiverViewModel by lazyFragmentScoped { viewModelFactory }

    companion object

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = ScheduleDateBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    /**
     * Releases the binding and stops the validator so neither outlives the view. The next
     * onViewCreated builds a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        dateRequestDisposable?.dismiss()
        dateRequestDisposable = null
    }

    override fun onViewCreated(view: View) {
        // This is registered before the binding check, so messages are observed even when setup
        // below is skipped.
        observe(timeViewModel.receiverNameState, ReceiverScheduleDateMessageHandler(this))

        // The binding is null only after onDestroyView. In that case field setup is skipped.
        val binding = binding ?: return

        binding.installationDateLayout.setFragment(this)
        // Dates before today cannot be picked.
        binding.installationDateLayout.setMinDate(Calendar.getInstance())
        binding.fromPreferredTimeLayout.setFragment(this)
        binding.toPreferredTimeLayout.setFragment(this)
        binding.sendRequestButton.setOnClickListener(ClickHandler(11, this))

        val notEmptyRule = NotEmptyRule()
        val mobileRule = MobileNumberRule(getString(R.string.invalid_mobile_number))
        // The three pickers share one NotEmptyRule instance because each only needs some value
        // present.
        val installationDateRule = notEmptyRule
        val preferredFromTimeRule = notEmptyRule
        val preferredToTimeRule = notEmptyRule
        val n = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text)
        val d = ContextCompat.getDrawable(requireContext(), R.drawable.bgd_text_input_edit_text_error)
        // Each field gets its own copy of the normal and error backgrounds
        val builder = Dismisser.FormValidatorBuilder()
        // The alternative number must be non-empty and must also pass the mobile-number format
        // check.
        builder.add(binding.alternativeNumberLayout.textInputUtils(listOf(notEmptyRule, mobileRule), n?.constantState?.newDrawable(binding.alternativeNumberLayout.resources), d?.constantState?.newDrawable(binding.alternativeNumberLayout.resources)))
        builder.add(binding.installationDateLayout.dateInputUtils(installationDateRule, n?.constantState?.newDrawable(binding.installationDateLayout.resources), d?.constantState?.newDrawable(binding.installationDateLayout.resources)))
        builder.add(binding.fromPreferredTimeLayout.dateInputUtils(preferredFromTimeRule, n?.constantState?.newDrawable(binding.fromPreferredTimeLayout.resources), d?.constantState?.newDrawable(binding.fromPreferredTimeLayout.resources)))
        builder.add(binding.toPreferredTimeLayout.dateInputUtils(preferredToTimeRule, n?.constantState?.newDrawable(binding.toPreferredTimeLayout.resources), d?.constantState?.newDrawable(binding.toPreferredTimeLayout.resources)))
        builder.action = ReceiverScheduleDateAction(this)
        // Stored before start so that onDestroyView can dismiss it.
        Dismisser(builder).also { dateRequestDisposable = it }.start()
    }
}
