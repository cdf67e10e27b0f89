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
import app.api.response.AccountPackagesResponse
import distributors.DistributorsMapFragment
import receivers.ReceiverRowHolder
import maps.IntentLauncher

/**
 * One listener class serves many views. type picks the action, and target and arg must have the
 * types cast in that branch, or the click throws ClassCastException.
 */
class ClickHandler(val type: Int, val target: Any?, val arg: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val dialog = target as com.google.android.material.bottomsheet.b_2
                val activity = arg as BaseActivity
                dialog.dismiss()

                val intent = Intent(activity, IPTVActivity::class.java).apply {
                    putExtra("IPTVActivity__mode", 1)
                }
                activity.startActivity(intent)
            }

            1 -> {
                val dialog = target as com.google.android.material.bottomsheet.b_2
                val fragment = arg as IptvDateFragment
                dialog.dismiss()
                // If the fragment is detached, no screen opens, but the dialog has already been
                // dismissed.
                fragment.activity?.let { activity ->
                    fragment.startActivity(Intent(activity, InstallPackagesActivity::class.java).apply {
                        putExtra("intention", 0)
                    })
                }
            }

            2 -> {
                val fragment = target as RegisterStep2Fragment
                val dialog = arg as androidx.appcompat.app.b_2
                val controller = w2.e_2.e(fragment)
                // Navigation and finishing the activity happen only while g() reports
                // registerStep2Fragment. The dialog is dismissed either way.
                controller.g()?.takeIf { it.w == R.id.registerStep2Fragment }?.let {
                    controller.n(i1.a_2(R.id.action_registerStep2Fragment_to_mainActivity2))
                    fragment.activity?.finish()
                }
                dialog.dismiss()
            }

            3 -> {
                val onDelete = target as (CardDTO) -> Unit
                val action = arg as CardDTO
                onDelete(action)
            }

            4 -> {
                // Navigate to distributor on Google Maps (Details)
                val dist = target as Distributor
                val fr = arg as DistributorDetailsFragment

                // A distributor without latLng ignores the click. If no app can handle the
                // directions request, a message is shown instead.
                dist.latLng?.let { loc ->
                    try {
                        IntentLauncher.openMapDirections(fr, loc.latitude, loc.longitude)
                    } catch (e: ActivityNotFoundException) {
                        fr.showMessage(fr.getString(R.string.google_map_directions_not_found))
                    }
                }
            }

            5 -> {
                // Navigate to distributor on Google Maps (Map)
                val dist = target as Distributor
                val fr = arg as DistributorsMapFragment

                // Same handling as type 4, for the map screen.
                dist.latLng?.let { loc ->
                    try {
                        IntentLauncher.openMapDirections(fr, loc.latitude, loc.longitude)
                    } catch (e: ActivityNotFoundException) {
                        fr.showMessage(fr.getString(R.string.google_map_directions_not_found))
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

                recs.isExpanded = !recs.isExpanded
                holder.arrow.setImageResource(
                    if ((holder.radio.tag as BuyIPTVReceiver.Receivers).isExpanded) R.mipmap.ic_arrow_up else R.mipmap.ic_arrow_down
                )
                // GONE rather than INVISIBLE, so a collapsed description takes no space in the
                // row.
                holder.descrption.visibility = if (recs.isExpanded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.descrption.requestLayout()
            }

            8 -> {
                val adapter = target as PackagesAdapter
                val item = arg as PackageItem
                adapter.onChannelsClick(item.packageItemId, item.packageChannels)
            }

            9 -> {
                val receiversSection = target as ReceiverSection
                val holder = arg as View
                // The clicked view's tag must hold the row index as an Int.
                receiversSection.selectedIndex = holder.tag as Int
                receiversSection.refresh()
            }

            10 -> {
                val controller = target as PackageSelectionController
                val item = arg as PackageSelectionController.CreditCardSection
                val submitted = controller.submitted
                // Once submitted, card clicks no longer change the selection.
                if (submitted.not()) {
                    item.owner.onSelectionChanged(item.cards, item.owner.selectedCardId)
                }
            }

            else -> {
                // Every type other than 0 to 10 lands here, so its target and arg must be a
                // PackagesStateHolder and an AccountDuration.
                val holder = target as PackagesStateHolder
                val duration = arg as AccountPackagesResponse.AccountDuration
                holder.selectedId = duration.durationId

                holder.updateSelection(-1L, -1L)
            }
        }
    }
}
