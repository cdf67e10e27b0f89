/*
 * Submits the purchase form. It reads username, password and nickname from three text fields, adds
 * the current package, duration, option and receiver choices, and sends everything to one of two
 * view model calls. Which call is used depends only on whether the mainLL loading layout is
 * visible.
 */
package app.iptv.purchase

import androidx.core.view.isVisible
import app.ui.text
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment
import com.ixvadex.cablevision.ui.blocks.LoadingLayout

class SubmitPurchaseAction(
    private val fragment: BuyLinkedIPTVAccountFragment
) : () -> Unit {

    override fun invoke() {
        with (fragment) {
            if (requireView().findViewById<LoadingLayout>(R.id.mainLL).isVisible) {
                // When mainLL is visible, buyLinkedIptv is called with named arguments.
                accountViewModel.buyLinkedIptv(
                    username = requireView().findViewById<TextInputLayout>(R.id.usernameLayout).text,
                    password = requireView().findViewById<TextInputLayout>(R.id.passwordLayout).text,
                    nickName = requireView().findViewById<TextInputLayout>(R.id.nickNameLayout).text,
                    listRenewables = packagesList(-1L),
                    selectedDuration = selectedDuration(),
                    listOfOptions = optionsList(),
                    listOfReceivers = receiversList()
                )
            } else {
                // When mainLL is hidden, orderLinkedIptv receives the same values, passed by
                // position in the same order.
                accountViewModel.orderLinkedIptv(
                    requireView().findViewById<TextInputLayout>(R.id.usernameLayout).text,
                    requireView().findViewById<TextInputLayout>(R.id.passwordLayout).text,
                    requireView().findViewById<TextInputLayout>(R.id.nickNameLayout).text,
                    packagesList(-1L),
                    selectedDuration(),
                    optionsList(),
                    receiversList()
                )
            }
        }
    }
}
