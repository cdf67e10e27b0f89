/*
 * Turns a view click into one of many screen actions, chosen by the integer kind. Both kind and
 * target are fixed at construction, and the listener keeps no other state. On each click onClick
 * branches on kind, casts target to the type that branch expects, and calls into that screen. The
 * actions include toggling push, opening pickers, validating forms, moving through navigation and
 * launching activities or a renew request. Unlisted kinds fall to the empty else branch and do
 * nothing.
 */
package app.di

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.onesignal.OneSignal
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.authentication.RegisterSmartcardFragment
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment
import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity
import com.ixvadex.cablevision.features.channels.ChannelsFilterFragment
import com.ixvadex.cablevision.features.channels.ChannelsParentFragment
import com.ixvadex.cablevision.features.contactus.ContactUsFragment
import com.ixvadex.cablevision.features.home.AddExistingAccountFragment
import com.ixvadex.cablevision.features.home.MainActivity
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverFragment
import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverScheduleDateFragment
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment
import com.ixvadex.cablevision.features.launch.PushFragment
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import com.ixvadex.cablevision.features.packages.PackagesParentFragment
import com.ixvadex.cablevision.features.promotion.MyPromotionsFragment
import com.ixvadex.cablevision.features.renew.RenewOnlineFragment
import com.ixvadex.cablevision.ui.date.MaterialDateTimeTextInput
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner
import account.MyProfileFragment
import scanner.AccountLinker
import androidx.navigation.navigate
import androidx.navigation.route
import app.basket.data.ListPackagesUseCase
import app.channels.ChannelsFilterData
import app.channels.ChannelsFilterParams
import app.iptv.purchase.RenewIptvFragment
import app.packages.ui.PackageChannelsFragment as PackageChannelsSheet
import app.packages.ui.OfferHolders
import app.packages.ui.ScheduleDateFragment
import app.renew.basket.InstallPackagesLauncher
import app.renew.basket.RenewBasketFragment
import app.home.MyAccountNavigator
import app.data2.PackageDetails
import app.data2.PackageDetails as BuyNewIPTVData
import app.di2.Resource
import app.settings.PushPermissionHandler
import app.util.CodeWordDecoder
import app.util.openLink

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class ClickHandler2(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {
    /**
     * Every kind casts target to one fixed type, so pairing a kind with the wrong target throws
     * ClassCastException on click.
     */
    override fun onClick(v: View) {
        when (kind) {
            22 -> {
                val self = target as SwitchCompat
                // Read before toggle(), so checked is the state the switch is about to take. For
                // example, a switch that is off gives checked = true, toggle() turns it on, and
                // the push prompt is shown.
                val checked = !self.isChecked
                self.toggle()
                if (checked) {
                    OneSignal.promptForPushNotifications(PushPermissionHandler(checked, self))
                } else {
                    // This branch runs only when checked is false, so disablePush receives true.
                    OneSignal.disablePush(!checked)
                }
            }
            23 -> {
                val self = target as MaterialDateTimeTextInput
                // Picker depends on the input's mode: date, time, or date followed by time
                when (self.pickerMode.ordinal) {
                    // A pickerMode ordinal other than 0, 1 or 2 matches no case, and the click
                    // shows no picker.
                    0 -> self.showDatePicker(false)
                    1 -> self.showTimePicker()
                    2 -> self.showDatePicker(true)
                }
            }
            14 -> (target as PushFragment).activity?.finish()
            18 -> (target as ScheduleDateFragment).formController?.validate()
            16 -> (target as PackageChannelsSheet).dismiss()
            // The target itself is the action here, and a null target makes the click do nothing.
            0 -> (target as (() -> Unit)?)?.invoke()
            4 -> {
                val self = target as ChannelsFilterFragment
                // Each spinner's selection is read with a safe cast, so an empty selection or an
                // item that is not a FilterOption becomes null.
                val packageId = (self.findCachedViewById(R.id.packagesSpinner) as MaterialSpinner)
                    .selectedItem as? ChannelsFilterData.FilterOption
                val categoryId = (self.findCachedViewById(R.id.categorySpinner) as MaterialSpinner)
                    .selectedItem as? ChannelsFilterData.FilterOption
                val audioLanguage = (self.findCachedViewById(R.id.audioSpinner) as MaterialSpinner)
                    .selectedItem as? ChannelsFilterData.FilterOption

                // If any of the three values is null, the user gets a snackbar and neither filter
                // on the view model is changed.
                if (packageId == null || categoryId == null || audioLanguage == null) {
                    self.showSnackbar(
                        self.getString(R.string.please_select_all_the_needed),
                    )
                } else {
                    val viewModel = self.filterViewModel
                    // A filterType of 0 writes channelFilter, and any other value writes
                    // streamingChannelFilter. Both get the ids in the order package, category,
                    // audio.
                    if (self.filterType == 0) {
                        viewModel.channelFilter = ChannelsFilterParams(packageId.id, categoryId.id, audioLanguage.id)
                    } else {
                        viewModel.streamingChannelFilter = ChannelsFilterParams(packageId.id, categoryId.id, audioLanguage.id)
                    }
                    val navController = self.findNavController()
                    // The pop happens only while the filter screen is still current, so a second
                    // quick click after the pop does not also pop the screen beneath it.
                    if (navController.currentDestination?.id == R.id.channelsFilterFragment) {
                        navController.popBackStack()
                    }
                }
            }
            6 -> (target as ContactUsFragment).findNavController().popBackStack()
            2 -> {
                val self = target as RegisterSmartcardFragment
                AccountLinker(self.activity).apply {
                    fragment = self
                    start()
                }
            }
            21 -> {
                val self = target as RenewOnlineFragment
                self.requireLogin(
                    self.session,
                    InstallPackagesLauncher(self),
                )
            }
            8 -> {
                val self = target as MainActivity
                // The drawer is closed before the login check, so it closes even when the login
                // dialog is then shown. A null onCancel passes no cancel callback.
                self.findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
                self.requireLogin(self.session, MyAccountNavigator(self), null)
            }
            9 -> (target as AlertDialog).dismiss()
            24 -> {
                // A Resource.Error without an action makes the click do nothing.
                val retry = ((target as Resource.Error<*>).action)
                retry?.invoke()
            }
            7 -> {
                val self = target as AddExistingAccountFragment
                self.openLink(self.getString(R.string.smartcard_link))
            }
            1 -> (target as MyProfileFragment).formValidator.validate()
            // Always sets exactly 4, whatever the holder's current value.
            15 -> (target as OfferHolders.NumberOfTvsHolder).numberOfTVs = 4

            12 -> {
                val self = target as BuyLinkedIPTVAccountFragment
                // The keyboard is hidden before validation runs, and validate() is skipped when
                // receiverDisposable is null.
                CodeWordDecoder.hideKeyboard(self)
                self.receiverDisposable?.validate()
            }
            20 -> (target as RenewBasketFragment).activity?.finish()
            11 -> (target as BuyIPTVReceiverScheduleDateFragment).dateRequestDisposable?.validate()
            19 -> (target as MyPromotionsFragment).findNavController().popBackStack()
            3 -> {
                val self = target as RegisterStep2Fragment
                // The chosen location comes back through the fragment's onActivityResult with
                // request code 2001, so that handler must check for this same code.
                self.startActivityForResult(
                    Intent(self.activity, SelectLocationFromMapActivity::class.java),
                    2001,
                )
            }
            17 -> {
                val self = target as PackagesParentFragment
                // True for any tab after the first. Position 0 gives isIPTV = false, and position
                // 1 gives true.
                val tabSelected = (self.findCachedViewById(R.id.tab_layout) as TabLayout).selectedTabPosition != 0
                val activity = self.activity
                // activity is null once the fragment is detached, and then no activity is started.
                if (activity != null) {
                    val intent = Intent(activity, InstallPackagesActivity::class.java).apply {
                        // The intention extra is always 2 for this kind, while isIPTV follows the
                        // selected tab.
                        putExtra("intention", 2)
                        putExtra("isIPTV", tabSelected)
                    }
                    self.startActivity(intent)
                }
            }
            5 -> {
                val self = target as ChannelsParentFragment
                // Only a MainActivity host has the drawer, and under any other host the safe cast
                // yields null and nothing opens.
                val drawerActivity = self.activity as? MainActivity
                drawerActivity?.openDrawer()
            }

            10 -> {
                val self = target as BuyIPTVReceiverFragment
                val receiverIdentifier = self.viewCache
                // With no viewCache the click is ignored entirely, with no snackbar.
                if (receiverIdentifier != null) {
                    // Both the options and the receivers selector must be set before moving on. If
                    // either is missing, the user is asked to pick an option.
                    if (self.optionsSelector != null && self.receiversSelector != null) {
                        val navController = self.findNavController()
                        // Navigating only from the buy_iptv_receiver route stops a repeated click
                        // from pushing the schedule-date screen twice.
                        if (navController.currentDestination?.route == "buy_iptv_receiver") {
                            navController.navigate("buy_iptv_receiver_schedule_date")
                        }
                    } else {
                        self.showSnackbar(
                            self.getString(R.string.please_select_one_of_the_options),
                        )
                    }
                }
            }
            13 -> {
                val self = target as RenewIptvFragment
                CodeWordDecoder.hideKeyboard(self)
                val iptvSelectionViewModel = self.selectionViewModel
                // Keeps the children whose tag is a Package and whose view is selected, in layout
                // order. For example, if the second and third of three package views are selected,
                // the list holds those two packageIds.
                val selectedPackages = (self.findCachedViewById(R.id.packagesSection) as LinearLayout)
                    .children
                    .mapNotNull { v -> (v.tag as? PackageDetails.Package)?.takeIf { v.isSelected } }
                    .map { it.packageId }
                    .toList()

                // Takes the first selected child in the duration section, or null when none is
                // selected. The tag cast is unchecked, so a child whose tag is not a Duration
                // throws.
                val selectedDuration = (self.findCachedViewById(R.id.durationsSection) as LinearLayout)
                    .children
                    .map { it to (it.tag as BuyNewIPTVData.Duration) }
                    .firstOrNull { it.first.isSelected }
                    ?.second

                // Clearing first disposes any earlier renew request, so only this request's
                // outcome reaches messageLiveData.
                iptvSelectionViewModel.renewIPTVUseCase.clear()
                // The task runs even when no package is selected, with an empty id list as the
                // params. Its result is posted to messageLiveData.
                LiveUseCaseTask(
                    iptvSelectionViewModel.renewIPTVUseCase,
                    ListPackagesUseCase.ListPackagesParams(selectedPackages),
                    iptvSelectionViewModel.messageLiveData,
                    iptvSelectionViewModel.appExceptionFactory,
                    null,
                ).execute()
            }
            // The minute label's click (setCurrentItemShowing, private) is held by com.wdullaer.materialdatetimepicker.time.TimePickerDialog.
            else -> {}
        }
    }
}
