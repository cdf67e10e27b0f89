/*
 * Shows or hides the basket button in RenewPackagesFragment's view when the handler is called with
 * a basket string. While the button is visible, it also gets a click listener.
 */
package app.renew.basket

import android.view.View
import com.google.android.material.button.MaterialButton
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment
import kotlin.jvm.internal.Lambda

/** Shows the basket button only while there is a basket code. */
class BasketButtonVisibilityHandler(    val fragment: RenewPackagesFragment
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(basket: String) {
        // The choice depends on the view model's basketId, not on the string passed in. Any
        // non-empty basketId shows the button, and the click listener is set again on each call.
        // The view!! calls throw if the fragment's view is gone.
        if (fragment.renewViewModel3.basketId.isNotEmpty()) {
            fragment.view!!.findViewById<MaterialButton>(R.id.basketButton).visibility = View.VISIBLE
            fragment.view!!.findViewById<MaterialButton>(R.id.basketButton).setOnClickListener(RenewClickListener(fragment, 1))
        } else {
            fragment.view!!.findViewById<MaterialButton>(R.id.basketButton).visibility = View.GONE
        }
    }
}
