package app.binding

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R

/**
 * The view binding of `fragment_buy_iptv_receiver`, written by hand: the build has no view-binding
 * generator. It holds the views that the receiver screen and its row actions use.
 */
class FragmentBuyIptvReceiverBinding(
    val root: View,
    val receiversContainer: LinearLayout,
    val optionsContainer: LinearLayout,
    val nextButton: MaterialButton,
) {
    companion object {
        fun bind(view: View) = FragmentBuyIptvReceiverBinding(
            view,
            view.findViewById(R.id.receiversContainer),
            view.findViewById(R.id.optionsContainer),
            view.findViewById(R.id.nextButton),
        )
    }
}
