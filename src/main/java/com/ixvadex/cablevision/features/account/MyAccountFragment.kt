/*
 * Shows the My Account menu. The greeting is bound from viewModel.state, each row gets a click
 * listener object told apart by a numeric code, and user info is fetched through fetchUserInfo.
 * When the task's liveData already holds a Success, the fetch is skipped and the current value is
 * posted again so observers redraw from it.
 */
package com.ixvadex.cablevision.features.account

import account.SwitchClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.AccountDetailsViewModel
import account.AccountGreetingBinder
import account.MyAccountNavListener
import account.NavigationClickListener
import account.RetryLoader
import app.di.BaseFragment
import app.aboutus.ClickHandler
import androidx.navigation.fragment.findNavController
import app.di.LiveUseCaseTask
import app.di.ViewClickDispatcher
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.fragment_my_account.*
import app.util.CodeWordDecoder
import app.di2.Resource
import app.session.OrderRecord as AppSettings
import app.observer.FragmentStoreGetter
import app.observer.MapViewModelFactory
import androidx.lifecycle.ViewModelLazy
import javax.inject.Inject

class MyAccountFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var appSettings: AppSettings

    private val viewModelLazy: ViewModelLazy<AccountDetailsViewModel> = run {
        if (AccountDetailsViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        ViewModelLazy(AccountDetailsViewModel::class, FragmentStoreGetter(this), { viewModelFactory })
    }
    private val viewModel by viewModelLazy

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The state is observed before the load starts, so the fetched user info reaches
        // AccountGreetingBinder.
        CodeWordDecoder.observe(this, viewModel.state, AccountGreetingBinder(this))

        // NavigationClickListener serves both myProfileLayout and myCardsLayout, and the two are
        // separated only by the code argument, 0 and 1.
        myProfileLayout.setOnClickListener(NavigationClickListener(this, 0))
        trackYourOrderLayout.setOnClickListener(MyAccountNavListener(this, 0))
        accountManagementLayout.setOnClickListener(SwitchClickListener(0, this))

        // ClickHandler and ViewClickDispatcher are shared with LoginFragment, which passes codes 2
        // and 4 where this screen passes 1 and 2.
        myPromotionsLayout.setOnClickListener(ClickHandler(1, this))

        autoRenewalLayout.setOnClickListener(ViewClickDispatcher(2, this))
        myCardsLayout.setOnClickListener(NavigationClickListener(this, 1))

        // RetryLoader(viewModel) is the last argument here, in the same place as
        // ProfileUpdateRetryAction in AccountManagementFragment.
        val task = LiveUseCaseTask(
            viewModel.fetchUserInfo,
            Unit,
            viewModel.state,
            viewModel.appExceptionFactory,
            RetryLoader(viewModel)
        )
        // If the task's liveData still holds a Success from an earlier view of this fragment,
        // fetchUserInfo is not called again.
        if (task.liveData.value is Resource.Success<*>) {
            // Already loaded: emit the current state again instead of reloading
            val liveData = task.liveData
            // postValue delivers on the main thread after this method returns, so the value
            // reaches the observer registered above.
            liveData.postValue(liveData.value)
        } else {
            task.execute()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView(inflater.context, R.layout.fragment_my_account, 0, true)
    }

    override fun onScreenReady() {
        customToolbar.setTitle(R.string.my_account)
        customToolbar.setNavigationIcon(R.mipmap.ic_nav_back)
        // Code 1 here and code 0 on trackYourOrderLayout select different actions of
        // MyAccountNavListener.
        customToolbar.setNavigationOnClickListener(MyAccountNavListener(this, 1))
    }

}
