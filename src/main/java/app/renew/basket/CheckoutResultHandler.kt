/*
 * Sends a checkout response back to the activity that started SelectScooterLocationActivity, using
 * the result intent, and then closes it.
 */
package app.renew.basket

import android.app.Activity
import android.content.Intent
import app.api.response.CheckoutResponse
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity
import kotlin.jvm.internal.Lambda

/** Returns the checkout result to the caller and closes the activity. */
class CheckoutResultHandler(
    val activity: SelectScooterLocationActivity
) : Lambda<Unit>(1), (CheckoutResponse) -> Unit {
    override fun invoke(response: CheckoutResponse) {
            // The caller reads the four extras from the result intent by these keys, so a key
            // changed here must also change where the result is read.
            activity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("checkout_is_redirect_result", response.isRedirect)
                putExtra("checkout_url_result", response.redirectURL)
                putExtra("checkout_ref_result", response.orderReference)
                putExtra("checkout_message", response.message)
            })
            // finish() comes after setResult so that RESULT_OK and the extras go out with the
            // closing activity.
            activity.finish()
        }
}
