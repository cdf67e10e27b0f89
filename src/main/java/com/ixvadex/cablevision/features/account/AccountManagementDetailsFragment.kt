/*
 * Shows the account that the activity's shared AccountManagementViewModel holds as selected. After
 * the activity is created it copies that account into [account], fills the text views from it, and
 * observes selectedAccountEvent so AccountDetailsSelectHandler can react to later selections. The
 * edit menu item navigates to the editor, which works on the same view model.
 */
package com.ixvadex.cablevision.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.navigation.fragment.findNavController
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import account.AccountDetailsSelectHandler
import account.AccountManagementViewModel
import app.api.response.AccountDetails as ManagedAccountDetails
import app.di.BaseFragment
import app.observer.FragmentActivityStoreGetter
import app.observer.MapViewModelFactory
import com.ixvadex.cablevision.R
import javax.inject.Inject

/** One linked account: its name, number, location, packages and associated receivers. */
class AccountManagementDetailsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /** Shared with the list through the activity, which sets the selected account before navigating here. */
    internal val viewModel: AccountManagementViewModel by ViewModelLazy(
        AccountManagementViewModel::class, FragmentActivityStoreGetter(this), { viewModelFactory })

    /**
     * Null until onActivityCreated copies the view model's selection; while it is null,
     * bindAccountDetails draws nothing.
     */
    var account: ManagedAccountDetails? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(inflater.context, R.layout.fragment_account_management_details, 0, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is never called and the edit item does
        // not appear.
        setHasOptionsMenu(true)
        account = viewModel.selectedAccount
        bindAccountDetails()
        val onSelected = AccountDetailsSelectHandler(this)
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed and a recreated view adds only its own.
        viewModel.selectedAccountEvent.observe(viewLifecycleOwner) { onSelected(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_account_details, menu)
    }

    /** Edit opens the account editor, which hands the saved details back through the view model. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.editAction) {
            findNavController().navigate(R.id.action_accountManagementDetailsFragment_to_accountManagementEditFragment)
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onScreenReady() {
        appCompatDelegate?.setDisplayHomeAsUpEnabled(true)
        appCompatDelegate?.show()
    }

    /**
     * Needs the view to exist, since requireView throws before onCreateView or after
     * onDestroyView. Packages are listed one name per line, and packages with a null name are
     * skipped.
     */
    fun bindAccountDetails() {
        val details = account ?: return
        val view = requireView()
        appCompatDelegate?.title = details.title
        view.findViewById<TextView>(R.id.name)!!.text = details.title
        view.findViewById<TextView>(R.id.number)!!.text = details.subTitle
        view.findViewById<TextView>(R.id.location)!!.text = line(details.locationTitle, details.locationValue)
        view.findViewById<TextView>(R.id.locationDescription)!!.text =
            line(details.locationDescriptionTitle, details.locationDescriptionValue)
        view.findViewById<TextView>(R.id.activePackages)!!.text = line(
            details.activePackagTitle,
            details.packagesList.orEmpty().mapNotNull { it.packageName }.joinToString("\n")
        )
        // A pair that comes out empty is left out, so with only an IPTV title "IPTV" and value "2"
        // this reads "IPTV\n2" with no blank first line.
        view.findViewById<TextView>(R.id.associated)!!.text = listOf(
            line(details.associatedTitle, details.associatedValue),
            line(details.associatedIptvTitle, details.associatedIptvValue)
        ).filter { it.isNotEmpty() }.joinToString("\n")
    }

    /**
     * Drops null and empty parts before joining, so title "Location" with a null value gives
     * "Location", and two null or empty parts give "".
     */
    private fun line(title: String?, value: String?): String =
        listOfNotNull(title, value).filter { it.isNotEmpty() }.joinToString("\n")
}
