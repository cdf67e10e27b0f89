/*
 * Ignores its String argument, calls startResendTimer() and then starts timer, skipping start()
 * while timer is null.
 */
package app.authentication.flow

import com.ixvadex.cablevision.features.authentication.VerificationFragment

class StartResendTimerAction(private val fragment: VerificationFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        with(fragment) {
            startResendTimer()
            timer?.start()
        }
    }
}
