/*
 * Checks that CheckoutResultHandler ends SelectScooterLocationActivity with RESULT_OK and a result
 * intent that CheckoutResultFactory reads back into an equal CheckoutResponse, message included.
 * The activity is only built, not set up, before the handler is invoked on it.
 */
package app.renew.basket

import android.app.Activity
import app.api.response.CheckoutResponse
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Cash collection hands the saved checkout back to the payment-method step, which reads it as it was. */
@RunWith(RobolectricTestRunner::class)
class ScooterCheckoutResultTest {

    @Test
    fun savedCheckoutComesBackToThePaymentStepUnchanged() {
        val activity = Robolectric.buildActivity(SelectScooterLocationActivity::class.java).get()
        // The message is set after construction, and the expected response below has none, so the
        // message is checked on its own.
        CheckoutResultHandler(activity)(CheckoutResponse(true, "https://pay.example/p?id=7", "REF-7").apply { message = "Saved" })

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // Setting the result also finishes the activity, which returns to the payment-method step.
        assertTrue(activity.isFinishing)
        val read = SelectScooterLocationActivity.CheckoutResultFactory.fromIntent(shadow.resultIntent)
        assertEquals(CheckoutResponse(true, "https://pay.example/p?id=7", "REF-7"), read)
        assertEquals("Saved", read.message)
    }
}
