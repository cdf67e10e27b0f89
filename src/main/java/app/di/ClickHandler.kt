/*
 * Routes a click to one of several UI actions chosen by an integer type code, so one
 * View.OnClickListener class serves bottom sheets, dialogs, list rows and map screens. The
 * constructor's target and arg carry what that action needs and are only cast inside onClick.
 * Their runtime types must match the code, or the click throws ClassCastException. Codes 0 to 10
 * each expect a fixed pair of types, and any other code falls through to the package-duration
 * branch.
 */
package app.di

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.data.entity.InboxItem
import com.ixvadex.cablevision.features.authentication.RegisterStep2Fragment
import com.ixvadex.cablevision.features.distributors.DistributorDetailsFragment
import com.ixvadex.cablevision.features.iptv.IPTVActivity
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import app.data2.BuyIPTVReceiver
import app.data2.Distributor
import app.data2.PackageItem
import app.dto.CardDTO
import app.inbox.InboxAdapter
import app.packages.ui.PackagesAdapter
import app.checkout.ReceiverSection
import app.renew.basket.PackageSelectionController
import app.renew.basket.PackagesStateHolder
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.api.response.AccountPackagesResponse
import distributors.DistributorsMapFragment
import app.rows.ReceiverRowHolder
import formatting.IntentLauncher

/**
 * type picks the branch in onClick; target and arg are held as Any? until the view is clicked.
 */
class ClickHandler(val type: Int, val target: Any?, val arg: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val dialog = target as BottomSheetDialog
                val activity = arg as BaseActivity
                // The sheet is dismissed before IPTVActivity is started with its mode extra set to
                // 1.
                dialog.dismiss()

                val intent = Intent(activity, IPTVActivity::class.java).apply {
                    putExtra("IPTVActivity__mode", 1)
                }
                activity.startActivity(intent)
            }

            1 -> {
                val dialog = target as BottomSheetDialog
                val fragment = arg as BaseFragment
                dialog.dismiss()
                // If the fragment is no longer attached, its activity is null, so the dialog is
                // dismissed but no screen is started.
                fragment.activity?.let { activity ->
                    fragment.startActivity(Intent(activity, InstallPackagesActivity::class.java).apply {
                        putExtra("intention", 0)
                    })
                }
            }

            2 -> {
                val fragment = target as RegisterStep2Fragment
                val dialog = arg as AlertDialog
                val controller = NavHostFragment.findNavController(fragment)
                // Navigation runs only while registerStep2Fragment is the current destination.
                // This keeps a repeated click from calling an action the current destination does
                // not define, which NavController rejects with an exception.
                controller.currentDestination?.takeIf { it.id == R.id.registerStep2Fragment }?.let {
                    controller.navigate(ActionOnlyNavDirections(R.id.action_registerStep2Fragment_to_mainActivity2))
                    // Finishing the hosting activity after navigating removes it from the back
                    // stack.
                    fragment.activity?.finish()
                }
                // The dialog is dismissed in every case, even when the destination check fails.
                dialog.dismiss()
            }

            3 -> {
                // The function type's parameter is not checked at runtime, so a mismatched
                // callback fails only when it is invoked.
                val onDelete = target as (CardDTO) -> Unit
                val action = arg as CardDTO
                onDelete(action)
            }

            4 -> {
                // Navigate to distributor on Google Maps (Details)
                val dist = target as Distributor
                val fr = arg as DistributorDetailsFragment

                // Without a location nothing happens. If the launch throws
                // ActivityNotFoundException, a snackbar is shown instead of crashing.
                dist.latLng?.let { loc ->
                    try {
                        IntentLauncher.openMapDirections(fr, loc.latitude, loc.longitude)
                    } catch (e: ActivityNotFoundException) {
                        fr.showSnackbar(fr.getString(R.string.google_map_directions_not_found))
                    }
                }
            }

            5 -> {
                // Navigate to distributor on Google Maps (Map)
                val dist = target as Distributor
                val fr = arg as DistributorsMapFragment

                // Same flow as code 4, but for the map screen's fragment.
                dist.latLng?.let { loc ->
                    try {
                        IntentLauncher.openMapDirections(fr, loc.latitude, loc.longitude)
                    } catch (e: ActivityNotFoundException) {
                        fr.showSnackbar(fr.getString(R.string.google_map_directions_not_found))
                    }
                }
            }

            6 -> {
                val adapter = target as InboxAdapter
                val item = arg as InboxItem
                adapter.onItemClick(item)
            }

            7 -> {
                val recs = target as BuyIPTVReceiver.Receivers
                val holder = arg as ReceiverRowHolder

                // Toggles the row's expanded flag. The arrow icon is then chosen from the
                // Receivers object stored in the radio button's tag, and the description's
                // visibility from recs.
                recs.expanded = !recs.expanded
                holder.infoButton.setImageResource(
                    if ((holder.radioButton.tag as BuyIPTVReceiver.Receivers).expanded) R.mipmap.ic_arrow_up else R.mipmap.ic_arrow_down
                )
                holder.descriptionView.visibility = if (recs.expanded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.descriptionView.requestLayout()
            }

            8 -> {
                val adapter = target as PackagesAdapter
                val item = arg as PackageItem
                adapter.onChannelsClick(item.packageItemId, item.packageChannels)
            }

            9 -> {
                val receiversSection = target as ReceiverSection
                val holder = arg as View
                // The clicked view's tag must hold the receiver's Int index; refresh is called
                // only after the index is stored.
                receiversSection.selectedIndex = holder.tag as Int
                receiversSection.refresh()
            }

            10 -> {
                val controller = target as PackageSelectionController
                val item = arg as PackageSelectionController.CreditCardSection
                val submitted = controller.submitted
                // Once the controller is submitted, clicks are ignored. Otherwise the section's
                // controller gets the card list and its own selectedCardId.
                if (submitted.not()) {
                    item.controller.onSelectionChanged(item.cards, item.controller.selectedCardId)
                }
            }

            else -> {
                // Reached for any type other than 0 to 10. The duration id is stored before
                // updateSelection is called.
                val holder = target as PackagesStateHolder
                val duration = arg as AccountPackagesResponse.AccountDuration
                holder.duration = duration.durationId

                holder.updateSelection(-1L, -1L)
            }
        }
    }
}
