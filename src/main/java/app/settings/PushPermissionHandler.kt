package app.settings

import androidx.appcompat.widget.SwitchCompat
import com.onesignal.OneSignal

/**
 * The answer to the push row's permission prompt (`ClickHandler2` 22): once permitted, push is
 * enabled; a refusal turns the row's switch back off.
 */
class PushPermissionHandler(private val checked: Boolean, private val switch: SwitchCompat) :
    OneSignal.PromptForPushNotificationPermissionResponseHandler {
    override fun response(accepted: Boolean) {
        if (accepted) OneSignal.disablePush(!checked) else switch.isChecked = false
    }
}
