/*
 * Shows account management in one of two modes, chosen by whether the hosting
 * AccountManagementActivity supplies an accountId. With an id, it loads that account's details
 * into accountDetailsState, stores the result as viewModel.selectedAccount and navigates to the
 * details fragment through OpenAccountDetails. Without an id, it hands the accounts list,
 * selection events and edit results to binder and handler objects, then loads the list with
 * getAccountsForManagement. deleteAccount feeds editResult, which only the list mode observes.
 */
package com.ixvadex.cablevision.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import account.AccountManagementViewModel
import account.AccountRemovalHandler
import account.AccountSelectedHandler
import account.ProfileUpdateRetryAction
import account.AccountsListBinder
import app.di.BaseFragment
import app.di.LiveUseCaseTask
import com.ixvadex.cablevision.R
import app.factory.AccountUseCase
import app.factory.AccountUseCase2 as AccountDetailsUseCase
import app.api.response.SubscriptionInfo as ManagedAccount
import app.extensions.observeResource
import app.extensions.observeResourceEvent
import app.pkg.BuildFlags
import app.observer.FragmentActivityStoreGetter
import app.observer.MapViewModelFactory
import androidx.lifecycle.ViewModelLazy
import javax.inject.Inject

class AccountManagementFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The canonicalName check throws while the fragment is being constructed. ViewModelLazy reads
     * viewModelFactory only when viewModel is first used, so injection must happen before that
     * point.
     */
    private val viewModelLazy: ViewModelLazy<AccountManagementViewModel> = run {
        if (AccountManagementViewModel::class.java.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        ViewModelLazy(AccountManagementViewModel::class, FragmentActivityStoreGetter(this), { viewModelFactory })
    }
    internal val viewModel by viewModelLazy
    /**
     * This is null when the host is not an AccountManagementActivity or when its accountId is
     * null. It is evaluated once, on first read.
     */
    private val accountIdLazy = lazy {
        (activity as? AccountManagementActivity)?.accountId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (accountIdLazy.value != null) {
            // The observer is registered before the task executes, so the loaded details reach it.
            observeResource(viewModel.accountDetailsState) {
                viewModel.selectedAccount = it
                // This passes the nav controller, this fragment's destination id and the
                // navigation to run.
                BuildFlags.runIfFrom(findNavController(), R.id.accountManagementFragment, OpenAccountDetails)
            }

            val accountId = accountIdLazy.value ?: 0L
            viewModel.getAccountsDetails.clear()
            LiveUseCaseTask(
                viewModel.getAccountsDetails,
                AccountDetailsUseCase.Params(accountId),
                viewModel.accountDetailsState,
                viewModel.appExceptionFactory,
                {}
            ).execute()
        } else {
            observeResource(viewModel.accounts, AccountsListBinder(this))
            observeResourceEvent(viewModel.accountDetailsState, AccountSelectedHandler(this))
            observeResourceEvent(viewModel.editResult, AccountRemovalHandler(this))
            // Unlike the details load, this load passes ProfileUpdateRetryAction as the last
            // argument instead of an empty lambda.
            LiveUseCaseTask(
                viewModel.getAccountsForManagement,
                Unit,
                viewModel.accounts,
                viewModel.appExceptionFactory,
                ProfileUpdateRetryAction(viewModel)
            ).execute()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView(inflater.context, R.layout.fragment_account_management, 0, true)
    }

    override fun onScreenReady() {
        appCompatDelegate?.setTitle(R.string.account_management)
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        // Because these are safe calls, all three steps do nothing when appCompatDelegate is null.
        appCompatDelegate?.show()
    }

    /** Deletes [account]; the deleted id arrives in editResult, which removes its row. */
    fun deleteAccount(account: ManagedAccount) {
        LiveUseCaseTask(viewModel.deleteAccount, AccountUseCase.Params(account.accountId), viewModel.editResult, viewModel.appExceptionFactory, {}).execute()
    }
}
