package com.ixvadex.cablevision.features.iptv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.FragmentBuyIptvReceiverBinding
import app.data2.BuyIPTVReceiver
import app.di.BaseFragment
import app.di.ClickHandler2
import app.di.executeWith
import app.iptv.purchase.IptvReceiverViewModel
import app.iptv.purchase.LocationViewModel
import app.iptv.purchase.ReceiverListAction
import app.observer.MapViewModelFactory
import app.observer.observe
import com.ixvadex.cablevision.R
import javax.inject.Inject

/**
 * Buying an IPTV receiver (mode 3), first step: a radio row per receiver, whose info button shows
 * its description, and a radio row per option. Next hands the picked receiver and option on to the
 * schedule-date step; with either missing it asks for them.
 */
class BuyIPTVReceiverFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private val viewModel: IptvReceiverViewModel by viewModels { viewModelFactory }

    /** The activity's IPTV holder, which the schedule-date step reads the picks from. */
    val viewCache: LocationViewModel by activityViewModels { viewModelFactory }

    var binding: FragmentBuyIptvReceiverBinding? = null

    /** The picked receiver (the row actions keep it under this name), held for the schedule-date step. */
    var optionsSelector: BuyIPTVReceiver.Receivers?
        get() = viewCache.receiver
        set(value) { viewCache.receiver = value }

    /** The picked option, held for the schedule-date step. */
    var receiversSelector: BuyIPTVReceiver.Options?
        get() = viewCache.option
        set(value) { viewCache.option = value }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater.context, R.layout.fragment_buy_iptv_receiver, 0, true)
            .also { binding = FragmentBuyIptvReceiverBinding.bind(it) }

    override fun onViewReady(view: View) {
        // The picks belong to the rows of one view; rebuilt rows start unchecked.
        optionsSelector = null
        receiversSelector = null
        observe(viewModel.receiverOptionsState, ReceiverListAction(this))
        viewModel.getIPTVReceiversDataUseCase.executeWith(Unit, viewModel.receiverOptionsState, viewModel.appExceptionFactory)
        binding!!.nextButton.setOnClickListener(ClickHandler2(10, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
