/*
 * Shows a success dialog built from the response's title and message, with null values shown as
 * empty text, and hands its dismissal to SuccessDismissListener with "buy_new_iptv".
 */
package app.iptv.purchase

import account.ViewClickHandler
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder as b_2
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyNewIPTVAccountFragment
import app.api.response.AccountNewIptvResponse

internal class SuccessDialogPresenter(private val fragment: BuyNewIPTVAccountFragment) : (AccountNewIptvResponse) -> Unit {

    override fun invoke(data: AccountNewIptvResponse) {
        val title = data.title.orEmpty()
        val message = data.message.orEmpty()

        fragment.activity?.let { activity ->
            val content = fragment.layoutInflater.inflate(
                R.layout.dialog_success, FrameLayout(activity), false
            )
            val builder = b_2(activity, 0)
            builder.setView(content)
            builder.setOnDismissListener(SuccessDismissListener(fragment, "buy_new_iptv"))
            // The dialog is created before the close button is wired because the click handler
            // needs the dialog instance.
            val dialog = builder.create()
            content.findViewById<TextView>(R.id.titleText).text = title
            content.findViewById<TextView>(R.id.messageText).text = message
            content.findViewById<TextView>(R.id.closeButton).setOnClickListener(ViewClickHandler(8, dialog))
            dialog.show()
        }
    }
}
