/*
 * Top-level packages screen with a two-tab ViewPager2 for satellite and streaming packages, plus
 * chat, calculator and next buttons. Each button is wired to a handler built from a numeric code
 * and this fragment. onScreenReady prepares the toolbar menu, and onMenuItemClick routes its
 * items. The call item opens a chooser whose index goes to onCallChoice. Tab labels come from
 * tabTitles by position, so the array and the pager adapter must agree on the page count.
 */
package com.ixvadex.cablevision.features.packages

import account.SwitchClickListener
import account.ViewClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.widget.ArrayAdapter
import app.di.BaseFragment
import app.di.ClickHandler2
import app.di.ViewClickDispatcher
import androidx.navigation.fragment.findNavController
import app.navigation.runIfFrom
import app.packages.ui.PackagesHostFragment
import app.packages.ui.PackagesPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.fragment_packages_parent.*
import app.pkg.BuildFlags
import app.renew.basket.InboxNavigator
import app.util.CodeWordDecoder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.features.chat.LiveChatActivity
import app.session.OrderRecord

class PackagesParentFragment : BaseFragment() {

    lateinit var adapter: OrderRecord

    /**
     * Indexed by tab position in TabLayoutMediator, so it needs at least as many entries as the
     * pager has pages, or labelling throws an out-of-bounds error.
     */
    private val tabTitles = arrayOf(
            "CABLEVISION SATELLITE",
            "CV+ STREAMING"
    )


    override fun onScreenReady() {
        customToolbar.title = ""
        customToolbar.setNavigationIcon(R.mipmap.ic_nav_side_menu)
        // Toolbar navigation clicks are routed through the same dispatcher type with code 17.
        customToolbar.setNavigationOnClickListener(ViewClickDispatcher(17, this@PackagesParentFragment))
        customToolbar.inflateMenu(R.menu.menu_home)
        customToolbar.setOnMenuItemClickListener { item -> onMenuItemClick(item.itemId) }
    }

    val adapters = listOf(
            PackagesFragment(),
            PackagesHostFragment()
    )


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater.context, R.layout.fragment_packages_parent, 0, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        chatButton.setOnClickListener(ViewClickHandler(12, this@PackagesParentFragment))

        calculatorButton.setOnClickListener(ClickHandler2(17, this@PackagesParentFragment))

        // With an account the packages are renewed; without one an installation is requested.
        nextButton.setOnClickListener(SwitchClickListener(16, this@PackagesParentFragment))


        packagesVP.adapter = PackagesPagerAdapter(this)
        // With two pages, a limit of 2 keeps both page fragments created while the user swipes.
        packagesVP.offscreenPageLimit = 2
        packagesVP.isUserInputEnabled = true
        // Turning off both state saves means the pager is not restored on recreation and starts
        // again on its first page.
        packagesVP.setSaveFromParentEnabled(false)
        packagesVP.setSaveEnabled(false)
        // Attached after the adapter is set, because the mediator reads the page count from it.
        TabLayoutMediator(tab_layout, packagesVP) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    /** Call offers a choice of phone or WhatsApp; the inbox needs a signed-in user. */
    private fun onMenuItemClick(itemId: Int): Boolean = when (itemId) {
        R.id.callAction -> {
            // When the fragment is detached, no dialog appears, but the click is still reported as
            // handled.
            activity?.let { context ->
                MaterialAlertDialogBuilder(context, 0)
                    .setAdapter(ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item,
                        listOf(getString(R.string.call), getString(R.string.whatsapp)))) { _, which -> onCallChoice(which) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            true
        }
        R.id.inboxAction -> {
            requireLogin(adapter) { findNavController().runIfFrom(R.id.packagesFragment, InboxNavigator) }
            true
        }
        else -> false
    }

    private fun onCallChoice(which: Int) {
        // Any index other than 0 or 1 does nothing.
        if (which == 0) {
            CodeWordDecoder.call(this)
        } else if (which == 1) {
            try {
                // Any exception while opening WhatsApp is caught and shown as a snackbar, so the
                // menu action never throws from here.
                BuildFlags.openWhatsApp(this, getString(R.string.whatsapp_number))
            } catch (e: Exception) {
                showSnackbar(getString(R.string.please_install_whatsapp))
            }
        }
    }
}
