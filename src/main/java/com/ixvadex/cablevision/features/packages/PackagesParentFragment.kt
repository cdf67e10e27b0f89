package com.ixvadex.cablevision.features.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.SwitchClickListener
import account.ViewClickHandler
import app.di.BaseFragment
import base.ButtonClickHandler
import app.di.ViewClickDispatcher
import app.packages.ui.PackagesHostFragment
import app.packages.ui.PackagesPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvadex.cablevision.R
import kotlinx.android.synthetic.main.fragment_packages_parent.*
import app.wiring.UiCallbackDispatcher
import app.session.OrderRecord

class PackagesParentFragment : BaseFragment() {

    lateinit var adapter: OrderRecord

    /**
     * Tab titles are looked up by pager position, so the pager adapter must have no more than two
     * pages.
     */
    private val tabTitles = arrayOf(
            "CABLEVISION SATELLITE",
            "CV+ STREAMING"
    )


    override fun onScreenReady() {
        customToolbar.title = ""
        customToolbar.setNavigationIcon(R.mipmap.ic_nav_side_menu)
        customToolbar.setNavigationOnClickListener(ViewClickDispatcher(17, this@PackagesParentFragment))
        customToolbar.inflateMenu(R.menu.menu_home)
        customToolbar.setOnMenuItemClickListener(UiCallbackDispatcher(10, this@PackagesParentFragment))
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

        calculatorButton.setOnClickListener(ButtonClickHandler(17, this@PackagesParentFragment))

        nextButton.setOnClickListener(SwitchClickListener(16, this@PackagesParentFragment))


        packagesVP.adapter = PackagesPagerAdapter(childFragmentManager)
        // A limit of 2 keeps both pages alive while the user switches tabs.
        packagesVP.offscreenPageLimit = 2
        packagesVP.isUserInputEnabled = true
        // With saving turned off, the pager and its pages are not restored from saved state. Each
        // new view starts again on the first tab.
        packagesVP.setSaveFromParentEnabled(false)
        packagesVP.setSaveEnabled(false)
        // attach() links the tabs to the pager, and the pager adapter must already be set at that
        // point.
        TabLayoutMediator(tab_layout, packagesVP) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
}
