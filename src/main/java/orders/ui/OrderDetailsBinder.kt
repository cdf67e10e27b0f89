/*
 * Rebuilds the order details screen from one details response. It sets the title and one row per
 * info field. It adds one section per non-null order set, each holding package and receiver lists.
 * Then it sets the visibility of the button and price blocks, wires the Track button, fills the
 * price texts, and stores the phone number on the fragment. Each container is cleared before it is
 * filled, so binding a second response replaces the content rather than appending to it. The
 * fragment's view must exist, because requireView throws otherwise.
 */
package orders.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.response.OrderGetDetailsResponse
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.orders.TrackYourOrderDetailsFragment

class OrderDetailsBinder(val frag: TrackYourOrderDetailsFragment) : (OrderGetDetailsResponse) -> Unit {
    override fun invoke(orderDetailsResp: OrderGetDetailsResponse) {
            // A null orderInfo makes the title text null, which a TextView shows as empty.
            frag.requireView().findViewById<TextView>(R.id.title).text =orderDetailsResp.orderInfo?.title
            frag.requireView().findViewById<LinearLayout>(R.id.fieldsLayout).removeAllViews()
            orderDetailsResp.orderInfo?.infoList?.forEach { field ->
                val fieldLayout = frag.requireView().findViewById<LinearLayout>(R.id.fieldsLayout)
                val inflater = LayoutInflater.from(fieldLayout.context)
                val fieldView = inflater.inflate(R.layout.item_order_field, fieldLayout, false)
                // Missing parts become empty strings. For example, title "Date:" with a null value
                // gives "Date: ", and both null give a single space.
                fieldView.findViewById<TextView>(R.id.fieldText).text = (field.title ?: "") + " " + (field.value ?: "")
                fieldLayout.addView(fieldView)
            }
            frag.requireView().findViewById<LinearLayout>(R.id.sectionsLayout).removeAllViews()
            // Null sets are skipped. Each section is inflated unattached and added only after all
            // its lists are filled.
            orderDetailsResp.orderSets?.filterNotNull()?.forEach { orderSet ->
                val sectionsLayout = frag.requireView().findViewById<LinearLayout>(R.id.sectionsLayout)
                // This flag was copied into the view model when the order was picked. The same
                // value goes to every row in every list.
                val canCancel = frag.viewModel.canCancel
                val inflater = LayoutInflater.from(sectionsLayout.context)
                val sectionView = inflater.inflate(R.layout.item_order_details_lists, sectionsLayout, false)
                // Serial number
                sectionView.findViewById<TextView>(R.id.serialSectionText).text = orderSet.smartCard

                // Active packages
                if (orderSet.mainPackages.isNullOrEmpty()) {
                    // The section view is freshly inflated for each set, so hiding elements here
                    // never affects another set or a later bind.
                    sectionView.findViewById<TextView>(R.id.activePackagesTitle).visibility = View.GONE
                    sectionView.findViewById<View>(R.id.separator).visibility = View.GONE
                }
                sectionView.findViewById<LinearLayout>(R.id.activePackagesLayout).removeAllViews()
                orderSet.mainPackages?.filterNotNull()?.forEach { pkg ->
                    val pkgLayout = sectionView.findViewById<LinearLayout>(R.id.activePackagesLayout)
                    frag.addDetailRow(pkgLayout, pkg, canCancel)
                }

                // Additional receivers
                if (orderSet.additionalList.isNullOrEmpty()) {
                    sectionView.findViewById<TextView>(R.id.additionalReceiversTitle).visibility = View.GONE
                    sectionView.findViewById<View>(R.id.separator2).visibility = View.GONE
                }
                sectionView.findViewById<LinearLayout>(R.id.additionalReceiversLayout).removeAllViews()
                orderSet.additionalList?.filterNotNull()?.forEach { rec ->
                    val recLayout = sectionView.findViewById<LinearLayout>(R.id.additionalReceiversLayout)
                    frag.addDetailRow(recLayout, rec, canCancel)
                }

                // CV receivers
                if (orderSet.IPTVList.isNullOrEmpty()) {
                    // For this list only the title is hidden; no separator is changed.
                    sectionView.findViewById<TextView>(R.id.cvReceiversTitle).visibility = View.GONE
                }
                sectionView.findViewById<LinearLayout>(R.id.cvReceiversLayout).removeAllViews()
                orderSet.IPTVList?.filterNotNull()?.forEach { rec ->
                    val recLayout = sectionView.findViewById<LinearLayout>(R.id.cvReceiversLayout)
                    frag.addDetailRow(recLayout, rec, canCancel)
                }
                sectionsLayout.addView(sectionView)
            }

            // Both conditions are required, and == true treats a null flag as false. For example,
            // salesOrderId null with isCancelAllowed true gives GONE here, unless the block below
            // runs.
            frag.requireView().findViewById<ConstraintLayout>(R.id.buttonsLayout1).visibility = if (orderDetailsResp.orderInfo?.salesOrderId != null && orderDetailsResp.isCancelAllowed == true) View.VISIBLE else View.GONE
            frag.requireView().findViewById<ConstraintLayout>(R.id.buttonsLayout2).visibility = if (orderDetailsResp.orderInfo?.trackingOrderId != null) View.VISIBLE else View.GONE
            // The total block appears only when label, value and tax label are all non-null, so a
            // partial price is never shown.
            frag.requireView().findViewById<ConstraintLayout>(R.id.totalPriceLayout).visibility = if (orderDetailsResp.priceLabel != null && orderDetailsResp.priceValue != null && orderDetailsResp.taxeLabel != null) View.VISIBLE else View.GONE
            frag.requireView().findViewById<MaterialButton>(R.id.cancelOrderButton1).visibility = if (orderDetailsResp.isCancelAllowed == true) View.VISIBLE else View.GONE
            frag.requireView().findViewById<MaterialButton>(R.id.cancelOrderButton2).visibility = if (orderDetailsResp.isCancelAllowed == true) View.VISIBLE else View.GONE

            // Without a tracking id, layout 1 depends only on isCancelAllowed, not on salesOrderId,
            // and layout 2 (the Track button) is hidden.
            if (orderDetailsResp.orderInfo?.trackingOrderId == null) {
                // This runs after the general rules above and overwrites them. For example,
                // trackingOrderId null, salesOrderId null and isCancelAllowed true end with layout
                // 1 VISIBLE and layout 2 GONE.
                frag.requireView().findViewById<ConstraintLayout>(R.id.buttonsLayout1).visibility = if (orderDetailsResp.isCancelAllowed == true) View.VISIBLE else View.GONE
                frag.requireView().findViewById<ConstraintLayout>(R.id.buttonsLayout2).visibility = View.GONE
            }
            // A new listener replaces the previous one on each bind and captures this response.
            frag.requireView().findViewById<MaterialButton>(R.id.trackOrderButton).setOnClickListener(TrackOrderClickListener(frag,orderDetailsResp))
            frag.requireView().findViewById<TextView>(R.id.totalPriceHeader).text = orderDetailsResp.priceLabel
            frag.requireView().findViewById<TextView>(R.id.totalPriceText).text = orderDetailsResp.priceValue
            frag.requireView().findViewById<TextView>(R.id.subText).text = orderDetailsResp.taxeLabel
            frag.phoneNumber = orderDetailsResp.phoneNumber
            // The options menu is recreated after phoneNumber has been stored, so the rebuilt menu
            // sees the new value.
            frag.activity?.invalidateOptionsMenu()
    }

}
