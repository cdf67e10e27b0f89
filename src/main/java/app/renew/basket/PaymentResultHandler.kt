/*
 * Handles an order response in one of two ways. If it is a redirect, it builds a payment URL with
 * the basket, the optional auto-renew id and a signature, then opens it in
 * InstallPackagesActivity. Otherwise it shows the response message in a dialog that cannot be
 * cancelled, and closing that dialog notifies the fragment.
 */
package app.renew.basket

import android.net.Uri
import app.api.response.OrderResponse
import app.iptv.purchase.DialogDismissListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity
import app.util.SignatureHelper
import java.util.Calendar
import kotlin.jvm.internal.Lambda

/** Opens the signed payment page for a redirect result, otherwise shows the result message. */
class PaymentResultHandler(
    val fragment: AutoRenewalFragment
) : Lambda<Unit>(1), (OrderResponse) -> Unit {
    override fun invoke(response: OrderResponse) {
        // A null isRedirect counts as false and goes to the message branch.
        if (response.isRedirect == true) {
            val url = response.redirectUrl ?: ""
            // The timestamp is formatted once so that the signed value and the tmstmp parameter
            // are always the same.
            val timeStamp =
                fragment.dateFormatLazy.value.format(Calendar.getInstance().time)
            val fullUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("basketid", (response.basketId?.toString() ?: ""))
            // AutoRenewId is added only when the response has one.
            if (response.autoRenewId != null) {
                fullUrl.appendQueryParameter(
                    "AutoRenewId",
                    response.autoRenewId.toString()
                )
            }
            // The crypto value is SignatureHelper.sign over the source id, this timestamp, the
            // session date and amount, and a constant key.
            fullUrl.appendQueryParameter(
                "crypto",
                SignatureHelper.sign(
                    "SOURCE_NAME_ID_PLACEHOLDER",
                    timeStamp,
                    fragment.session.date,
                    fragment.session.amount,
                    "CRYPTO_SECRET_PLACEHOLDER"
                )
            ).appendQueryParameter(
                "SourceNameId", "SOURCE_NAME_ID_PLACEHOLDER"
            ).appendQueryParameter(
                "accKey", fragment.session.amount
            ).appendQueryParameter(
                "tmstmp", timeStamp
            )

            (fragment.activity as? InstallPackagesActivity)?.showRenewWeb(fullUrl.build().toString())
        } else {
            var message = response.message ?: ""
            // The page only opens if the host is an InstallPackagesActivity. Here the dialog
            // appears only while the fragment is attached, and dismissing it runs
            // DialogDismissListener with code 2.
            fragment.activity?.let {
                MaterialAlertDialogBuilder(it).run {
                    setMessage(message)
                    setPositiveButton(android.R.string.ok, null)
                    setCancelable(false)
                    setOnDismissListener(DialogDismissListener(2, fragment))
                    show()
                }
            }
        }
    }
}
