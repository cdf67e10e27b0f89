package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

/**
 * Simple ActivityResultContract where neither the input nor the output need to be processed.
 */
class IntentPassThroughContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The caller's intent is launched unchanged, and the reply is returned unparsed along with its
     * result code.
     */
    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        return input
    }

    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
